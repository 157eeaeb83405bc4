/*
 * The base of the parsed tags: HtmlTag extends it. It holds no state of its own; the two static
 * routines at the end have nothing to redo but the load report.
 */
package unnamed;

import multime.MultiME;

public abstract class TagBase {
	
	static {
		MultiME.classLoaded("ap");
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ap");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
