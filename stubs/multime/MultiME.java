/*
 * Stand-in for MultiME, the tool that lets several MIDlets share one phone and that this code was
 * passed through; it is served nowhere, so this small class holds only the members the editor calls.
 * With one MIDlet on the phone it shares nothing: images and resources come from the MIDlet's own
 * class path, keys go straight back to the canvas, and it adds no command of its own.
 */
package multime;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import multime.misc.PublicKeys;

public final class MultiME {
	
	/** where the code logs its errors */
	public static PrintStream out = System.out;
	
	// ---------------- Classes
	// -----------------------------------------
	/** a class of the MIDlet reports its loading under its key; one MIDlet has nothing to track */
	public static void classLoaded(String key) {
	}
	
	// ---------------- Resources
	// -----------------------------------------
	public static Image createImage(String path, String key) throws IOException {
		return Image.createImage(path);
	}
	
	/** opens a resource of the MIDlet; throws when there is none */
	public static InputStream getResourceAsStream(Class cls, String name, String key) throws IOException {
		InputStream in = cls.getResourceAsStream(name);
		if (in == null) {
			throw new IOException("no resource " + name);
		}
		return in;
	}
	
	// ---------------- Commands
	// -----------------------------------------
	/** true only for a command of MultiME's own, and the stand-in adds none */
	public static boolean previewCommandAction(CommandListener listener, Command c, Displayable d) {
		return false;
	}
	
	// ---------------- Keys
	// -----------------------------------------
	public static void globalKeyPressed(PublicKeys canvas, int keyCode) {
		canvas.__keyPressed(keyCode);
	}
	
	public static void globalKeyReleased(PublicKeys canvas, int keyCode) {
		canvas.__keyReleased(keyCode);
	}
	
	public static void globalKeyRepeated(PublicKeys canvas, int keyCode) {
		canvas.__keyRepeated(keyCode);
	}
	
}
