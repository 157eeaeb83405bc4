/*
 * The recent-file list: the URLs of the files opened through PageWizard, oldest first, each once.
 * Menus lists them in the main menu's Recent screen, whose Clear empties the list. The two static
 * routines at the end start a new empty list or drop it.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

public final class RecentFiles {
	
	/** the URLs (String) of the opened files */
	public static Vector files;
	
	static {
		MultiME.classLoaded("au");
		files = new Vector();
	}
	
	public static void clear() {
		files.removeAllElements();
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("au");
		files = new Vector();
	}
	
	public static void staticSuperCleaningRoutine() {
		files = null;
	}
	
}
