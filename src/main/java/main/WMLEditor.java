/*
 * The editor's MIDlet. Its start keeps the phone's Display in DISPLAY, creates the menus' listener
 * (class Menus) and shows the main menu; exit ends the MIDlet. showError is the Alert that every
 * screen shows when a file or a value fails.
 */
package main;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.StringTable;
import unnamed.Menus;

public final class WMLEditor extends MIDlet {
	
	/** the display every screen is shown on, set when the MIDlet starts */
	public static Display DISPLAY;
	/** the running MIDlet, which exit ends */
	private static WMLEditor midlet;
	
	// ---------------- Life cycle
	// -----------------------------------------
	protected void startApp() {
		midlet = this;
		DISPLAY = Display.getDisplay(this);
		new Menus();
		DISPLAY.setCurrent(Menus.buildMainMenu());
	}
	
	protected void pauseApp() {
	}
	
	protected void destroyApp(boolean unconditional) {
	}
	
	public static void exit() {
		midlet.destroyApp(true);
		midlet.notifyDestroyed();
	}
	
	// ---------------- Errors
	// -----------------------------------------
	/** an Alert titled label 35 with the error, returning to the screen that was shown */
	public static void showError(Exception e) {
		Alert a = new Alert(StringTable.get(35));
		a.setString(e.toString());
		a.setTimeout(Alert.FOREVER);
		DISPLAY.setCurrent(a);
	}
	
}
