/*
 * Stand-in for MultiME's interface through which it hands a key event back to a canvas, after
 * the canvas has passed it to MultiME's global key handlers.
 */
package multime.misc;

public interface PublicKeys {
	
	public void __keyPressed(int keyCode);
	
	public void __keyReleased(int keyCode);
	
	public void __keyRepeated(int keyCode);
	
}
