/*
 * Holds the interface labels of UiStrings, built once, and hands them out by slot through get. It
 * also names the resource that the Help entry of the main menu loads. The two static routines at
 * the end rebuild or drop the labels and the resource name.
 */
package unnamed;

import multime.MultiME;

public final class StringTable {
	
	/** the labels, one per UiStrings slot */
	private static String[] strings;
	/** the UTF-8 help text that Menus.loadDocument streams into a page */
	public static String helpResource;
	
	static {
		MultiME.classLoaded("ak");
		strings = new UiStrings().getStrings();
		helpResource = "/help.txt";
	}
	
	public static String get(int n) {
		return strings[n];
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ak");
		strings = new UiStrings().getStrings();
		helpResource = "/help.txt";
	}
	
	public static void staticSuperCleaningRoutine() {
		strings = null;
		helpResource = null;
	}
	
}
