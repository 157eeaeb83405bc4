/*
 * The document icons of the new-document and recent-file lists: slot 6 a plain document, slot 7
 * a WML or HTML page. As with the icons of Menus, nothing is loaded when Settings.noIcons is set,
 * and a slot stays null when its image fails to load. The two static routines at the end reload or
 * drop the icons.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class IconSet {
	
	public static Image[] images;
	
	static {
		MultiME.classLoaded("al");
		loadImages();
	}
	
	private static void loadImages() {
		images = new Image[8];
		if (!Settings.noIcons) {
			try {
				images[6] = MultiME.createImage("/images/document.png", "al");
			}
			catch(Exception e) { }
			try {
				images[7] = MultiME.createImage("/images/page.png", "al");
			}
			catch(Exception e) { }
		}
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("al");
		loadImages();
	}
	
	public static void staticSuperCleaningRoutine() {
		images = null;
	}
	
}
