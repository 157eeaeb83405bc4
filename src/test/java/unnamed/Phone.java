/*
 * Test helper: starts the editor, as the phone does, in MicroEmulator's headless emulator (again
 * after Exit has ended it), and uses it as a user does: waits for the screen the phone shows,
 * chooses a list entry, presses a command by its label, and reaches the phone's files.
 */
package unnamed;

import java.io.File;
import java.util.Enumeration;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import main.WMLEditor;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

final class Phone {
	
	/** the phone's file root c/ as a folder of this machine */
	static final File ROOT_C = new File(System.getProperty("user.home"), ".microemulator/filesystem/c");
	
	/** starts the editor unless it runs, and shows its main menu */
	static synchronized List start() throws InterruptedException {
		if (!(MIDletBridge.getCurrentMIDlet() instanceof WMLEditor)) {
			Displayable before = WMLEditor.DISPLAY == null ? null : WMLEditor.DISPLAY.getCurrent();
			Headless.main(new String[] { "--quiet", "--appclassloader", "system", "--impl", "org.microemu.cldc.file.FileSystem", "main.WMLEditor" });
			return next(List.class, before);
		}
		Displayable before = WMLEditor.DISPLAY.getCurrent();
		WMLEditor.DISPLAY.setCurrent(Menus.buildMainMenu());
		return next(List.class, before);
	}
	
	/** waits until the phone shows a screen of that kind other than before; no kind, no wait */
	static <T> T next(Class<T> kind, Object before) throws InterruptedException {
		if (kind == null) {
			return null;
		}
		Object d = null;
		for (int i = 0; i < 100; i++) {
			d = WMLEditor.DISPLAY == null ? null : WMLEditor.DISPLAY.getCurrent();
			if (kind.isInstance(d) && d != before) {
				return kind.cast(d);
			}
			Thread.sleep(50);
		}
		throw new AssertionError("the phone shows " + d + ", not a new " + kind.getSimpleName());
	}
	
	/** chooses the entry with this label in the List shown, and waits for a new screen of that kind */
	static <T> T choose(String label, Class<T> kind) throws InterruptedException {
		List l = (List)WMLEditor.DISPLAY.getCurrent();
		for (int i = 0; i < l.size(); i++) {
			if (l.getString(i).equals(label)) {
				l.setSelectedIndex(i, true);
				command(List.SELECT_COMMAND, l);
				return next(kind, l);
			}
		}
		throw new AssertionError("no entry " + label + " in " + l.getTitle());
	}
	
	/** presses the command with this label on the screen shown, and waits for a new screen of that kind */
	static <T> T press(String label, Class<T> kind) throws InterruptedException {
		Displayable d = WMLEditor.DISPLAY.getCurrent();
		Enumeration e = MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrentUI().getCommandsUI().elements();
		while (e.hasMoreElements()) {
			Command cmd = ((CommandUI)e.nextElement()).getCommand();
			if (cmd.getLabel().equals(label)) {
				command(cmd, d);
				return next(kind, d);
			}
		}
		throw new AssertionError("no command " + label + " on " + d);
	}
	
	private static void command(Command cmd, Displayable d) {
		MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(cmd, d);
	}
	
}
