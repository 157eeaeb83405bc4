/*
 * The attribute part of a tag, the text after its name. text keeps it without the blanks around
 * it, so that HtmlTag writes the tag back as it was, with one blank after the name.
 */
package unnamed;

import multime.MultiME;

public final class TagAttributes {
	
	/** the attribute text, for example href=x */
	public String text;
	
	static {
		MultiME.classLoaded("ar");
	}
	
	public TagAttributes(String attributes) {
		text = attributes.trim();
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ar");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
