/*
 * The editor's settings: the background and text colours and the font size that EditorPage paints
 * with, and noIcons, which keeps the menus without icons. showOptions shows them in a form, the
 * colours as six hex digits; OK keeps the new values unless a colour is not hex, Cancel leaves
 * them. The two static routines at the end restore or clear the values.
 */
package unnamed;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import main.WMLEditor;

import multime.MultiME;

public final class Settings implements CommandListener {
	
	/** when set, Menus and IconSet load no icons */
	public static boolean noIcons;
	/** colours as 0xRRGGBB */
	public static int background;
	public static int foreground;
	/** a Font size: SIZE_SMALL, SIZE_MEDIUM or SIZE_LARGE */
	public static int fontSize;
	/** the font sizes in the order of the form's choices */
	private static int[] sizes;
	
	static {
		MultiME.classLoaded("av");
		defaults();
	}
	
	/** white background, black text, medium font, icons shown */
	private static void defaults() {
		noIcons = false;
		background = 0xFFFFFF;
		foreground = 0x000000;
		fontSize = Font.SIZE_MEDIUM;
		sizes = new int[] { Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE };
	}
	
	private TextField bgField;
	private TextField fgField;
	private ChoiceGroup fontChoice;
	
	
	// ---------------- Options Form
	// -----------------------------------------
	public static void showOptions() {
		Settings s = new Settings();
		Form f = new Form(StringTable.get(39));
		s.bgField = new TextField(StringTable.get(40), hex(background), 6, TextField.ANY);
		s.fgField = new TextField(StringTable.get(41), hex(foreground), 6, TextField.ANY);
		s.fontChoice = new ChoiceGroup(StringTable.get(42), ChoiceGroup.EXCLUSIVE);
		for (int i = 0; i < sizes.length; i++) {
			s.fontChoice.append(StringTable.get(43 + i), null);
			if (sizes[i] == fontSize) {
				s.fontChoice.setSelectedIndex(i, true);
			}
		}
		f.append(s.bgField);
		f.append(s.fgField);
		f.append(s.fontChoice);
		f.addCommand(new Command(StringTable.get(11), Command.OK, 1));
		f.addCommand(new Command(StringTable.get(12), Command.CANCEL, 2));
		f.setCommandListener(s);
		WMLEditor.DISPLAY.setCurrent(f);
	}
	
	/** a colour as six hex digits */
	private static String hex(int colour) {
		return Integer.toHexString(0x1000000 | colour).substring(1).toUpperCase();
	}
	
	public void commandAction(Command cmd, Displayable d) {
		if (cmd.getCommandType() == Command.OK) {
			int bg, fg;
			try {
				bg = Integer.parseInt(bgField.getString(), 16);
				fg = Integer.parseInt(fgField.getString(), 16);
			}
			catch (NumberFormatException e) {
				// The form stays, with the values as they were.
				WMLEditor.showError(e);
				return;
			}
			background = bg;
			foreground = fg;
			fontSize = sizes[fontChoice.getSelectedIndex()];
		}
		WMLEditor.DISPLAY.setCurrent(Menus.buildMainMenu());
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("av");
		defaults();
	}
	
	public static void staticSuperCleaningRoutine() {
		sizes = null;
	}
	
}
