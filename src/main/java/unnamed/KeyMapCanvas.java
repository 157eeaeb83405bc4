/*
 * Turns MIDP key codes into the program's own small key numbers and forwards key events through
 * MultiME. Digit keys become 0 to 9, star becomes 10 and pound 11. Other codes are resolved by
 * game action on one lazily created shared canvas, and any code left over is offset by 16383.
 * keyPressed and keyRepeated hand raw events to MultiME's global handlers. __keyPressed and
 * __keyRepeated call onKey with the mapped code, an action number and the offset raw code; onKey
 * is empty here, so a subclass supplies the handling.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;
import multime.misc.PublicKeys;

/** canvas with parent to get game actions */
public class KeyMapCanvas extends Canvas implements PublicKeys
{
  // -------------------------------------------------- instance

  /** shared canvas used to resolve game actions */
  public static KeyMapCanvas instance;

  static
  {
    MultiME.classLoaded("aq");
    instance = null;
  }

  // -------------------------------------------------- constructor

  public KeyMapCanvas()
  {
    getWidth();
    getHeight();
  }

  public void paint(Graphics g)
  {
  }

  // -------------------------------------------------- key mapping

  /** translate key code to our own */
  public final static int mapKeyCode(int keyCode)
  {
    switch (keyCode)
    {
      case KEY_NUM0:
      {
        return 0;
      }
      case KEY_NUM1:
      {
        return 1;
      }
      case KEY_NUM2:
      {
        return 2;
      }
      case KEY_NUM3:
      {
        return 3;
      }
      case KEY_NUM4:
      {
        return 4;
      }
      case KEY_NUM5:
      {
        return 5;
      }
      case KEY_NUM6:
      {
        return 6;
      }
      case KEY_NUM7:
      {
        return 7;
      }
      case KEY_NUM8:
      {
        return 8;
      }
      case KEY_NUM9:
      {
        return 9;
      }
      case KEY_STAR:
      {
        return 10;
      }
      case KEY_POUND:
      {
        return 11;
      }
    }

    // caluculate game actions
    if (instance == null)
    {
      // getGameAction is an instance method, so a canvas is built the first time it is needed and
      // reused after that.
      instance = new KeyMapCanvas();
    }
    // The game actions UP, RIGHT, LEFT and DOWN map to 16, 15, 14 and 17; FIRE and the game keys
    // fall through.
    switch (instance.getGameAction(keyCode))
    {
      case UP:
      {
        return 16;
      }
      case RIGHT:
      {
        return 15;
      }
      case LEFT:
      {
        return 14;
      }
      case DOWN:
      {
        return 17;
      }
    }

    // A code with no digit or direction meaning is shifted; for example, a code of 8 with no game
    // action becomes 16391.
    return keyCode + 16383;
  }

  /** handles a mapped key event (action 0 = pressed, 2 = repeated); empty here */
  public synchronized void onKey(int mappedKeyCode, int action, int keyCode)
  {
  }

  // -------------------------------------------------- keylisteners

  public void __keyPressed(int keyCode)
  {
    onKey(mapKeyCode(keyCode), 0, keyCode + 16383);
  }

  public void keyPressed(int keyCode)
  {
    MultiME.globalKeyPressed(this, keyCode);
  }

  public void __keyReleased(int keyCode)
  {
  }

  public void keyReleased(int keyCode)
  {
    MultiME.globalKeyReleased(this, keyCode);
  }

  public void __keyRepeated(int keyCode)
  {
    onKey(mapKeyCode(keyCode), 2, keyCode + 16383);
  }

  public void keyRepeated(int keyCode)
  {
    MultiME.globalKeyRepeated(this, keyCode);
  }

  /**
   * Clearing the shared canvas makes the next mapKeyCode call build a new one.
   */
  static public void staticSuperCleaningRoutine()
  {
// class init
    instance = null;
  }

  static public void staticClinitSuperClone()
  {
    MultiME.classLoaded("aq");
// class init
    instance = null;
  }
}
