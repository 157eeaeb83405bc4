/*
 * What the main menu itself does, started as the phone starts the editor: the menu, About, Help
 * (with its chunked reading) and Exit; and the key mapping and the tag parsing that the pages rest
 * on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.List;

import main.WMLEditor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * restoreHelp resets StringTable.helpResource, a static that the help tests change, so later tests
 * read the real help again.
 */
public class MainMenuTest {
	
	private List menu;
	
	@Before
	public void start() throws Exception {
		menu = Phone.start();
	}
	
	@After
	public void restoreHelp() {
		StringTable.helpResource = "/help.txt";
	}
	
	@Test
	public void startShowsTheMainMenuWithIcons() {
		assertEquals("TextEditor", menu.getTitle());
		assertEquals(StringTable.get(48), menu.getString(0));
		// Only the first entry's image is checked, and its label must be StringTable.get(48).
		assertNotNull(menu.getImage(0));
		assertEquals(StringTable.get(51), menu.getString(menu.size() - 1));
	}
	
	@Test
	public void aboutShowsTheAboutText() throws Exception {
		Alert about = Phone.choose(StringTable.get(50), Alert.class);
		assertEquals(StringTable.get(52), about.getString());
	}
	
	@Test
	public void helpOpensAPageWithTheHelpText() throws Exception {
		EditorPage page = Phone.choose(StringTable.get(49), EditorPage.class);
		byte[] help = Files.readAllBytes(Paths.get("src/main/resources/help.txt"));
		// The page must hold help.txt exactly as decoded from UTF-8, and it stays unnamed so that
		// a save asks for a name.
		assertEquals(new String(help, "UTF-8"), page.text.toString());
		assertEquals(null, page.name);
	}
	
	@Test
	public void helpKeepsCharactersWholeAcrossChunks() throws Exception {
		// A chunk holds 5118 bytes: the two-byte é is cut by the first chunk's end, and the next
		// chunk, which starts with its carried lead byte, ends inside the three-byte €.
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < 5117; i++) {
			text.append('a');
		}
		text.append('é');
		// With é's lead byte carried, the second chunk takes 1 + 1 + 5114 + 2 = 5118 bytes,
		// leaving the last byte of € for the third chunk.
		for (int i = 0; i < 5114; i++) {
			text.append('b');
		}
		text.append("€ end");
		// Written under target/test-classes so that the emulator, started with the system class
		// loader, finds it as the resource /long-help.txt.
		File help = new File("target/test-classes/long-help.txt");
		OutputStream out = new FileOutputStream(help);
		out.write(text.toString().getBytes("UTF-8"));
		out.close();
		StringTable.helpResource = "/long-help.txt";
		EditorPage page = Phone.choose(StringTable.get(49), EditorPage.class);
		// The whole text must come back unchanged, so no byte is lost or doubled at either cut.
		assertEquals(text.toString(), page.text.toString());
	}
	
	@Test
	public void helpWithoutItsResourceBringsBackTheMainMenu() throws Exception {
		StringTable.helpResource = "/no-such-help.txt";
		// With the resource missing, a new main menu is shown instead of a page; next wants a List
		// other than the one on screen.
		List back = Phone.choose(StringTable.get(49), List.class);
		assertEquals("TextEditor", back.getTitle());
	}
	
	@Test
	public void exitEndsTheMidlet() throws Exception {
		// A null kind makes choose return at once; the check below then needs the MIDlet to be
		// ended already, and the next Phone.start launches it anew.
		Phone.choose(StringTable.get(51), null);
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof WMLEditor);
	}
	
	@Test
	public void keysMapToTheEditorsCodes() {
		// Number keys map to 0-9, star to 10 and pound to 11.
		assertEquals(0, KeyMapCanvas.mapKeyCode(Canvas.KEY_NUM0));
		assertEquals(9, KeyMapCanvas.mapKeyCode(Canvas.KEY_NUM9));
		assertEquals(10, KeyMapCanvas.mapKeyCode(Canvas.KEY_STAR));
		assertEquals(11, KeyMapCanvas.mapKeyCode(Canvas.KEY_POUND));
		Canvas canvas = new KeyMapCanvas();
		// Directions are found through the codes this canvas gives for its game actions, not fixed
		// numbers.
		assertEquals(16, KeyMapCanvas.mapKeyCode(canvas.getKeyCode(Canvas.UP)));
		assertEquals(15, KeyMapCanvas.mapKeyCode(canvas.getKeyCode(Canvas.RIGHT)));
		assertEquals(14, KeyMapCanvas.mapKeyCode(canvas.getKeyCode(Canvas.LEFT)));
		assertEquals(17, KeyMapCanvas.mapKeyCode(canvas.getKeyCode(Canvas.DOWN)));
		// A code outside these, as 8, comes back as 8 + 16383.
		assertEquals(8 + 16383, KeyMapCanvas.mapKeyCode(8));
	}
	
	@Test
	public void tagsParseAndWriteBack() {
		// A leading slash marks a closing tag; the name is lowered to "a" for getName, yet
		// toString writes it back as given, with one blank before the attributes.
		HtmlTag closing = new HtmlTag("/A href=x");
		assertTrue(closing.closing);
		assertEquals("a", closing.getName());
		assertEquals("</A href=x>", closing.toString());
		HtmlTag bare = new HtmlTag("  br ");
		assertFalse(bare.closing);
		// With only blanks after the name, attributes stays null and the tag writes back with no
		// blank.
		assertEquals(null, bare.attributes);
		assertEquals("<br>", bare.toString());
	}
	
}
