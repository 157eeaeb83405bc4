/*
 * The editor page as a user reaches it from the main menu: the three new-document kinds, edit,
 * save as and save to the phone's files, a save that fails, scrolling with the keys, the open
 * pages list and the main menu's Back, and Close.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

/**
 * EditorPage.pages and currentPage are static and no test here clears them, so pages made by
 * earlier tests stay in the list and the assertions on it check only what each test adds.
 */
public class EditorPageTest {
	
	/** a new page of that kind, made from the main menu */
	private EditorPage create(int kind) throws Exception {
		// Phone.start puts a fresh main menu up even while a page is showing, so create can be
		// called more than once in one test.
		Phone.start();
		Phone.choose(StringTable.get(47), List.class);
		// kind is a StringTable index naming an entry of the list the first choice opens; choose
		// throws AssertionError when no entry has that label.
		return Phone.choose(StringTable.get(kind), EditorPage.class);
	}
	
	@Test
	public void createGivesAnEmptyWmlOrHtmlPage() throws Exception {
		assertEquals("", create(56).text.toString());
		// Kinds 57 and 58 start with a prolog that may go on further, so only its start is
		// compared; kind 56 must be wholly empty.
		assertTrue(create(57).text.toString().startsWith("<?xml version=\"1.0\"?>\n<!DOCTYPE wml"));
		assertTrue(create(58).text.toString().startsWith("<!DOCTYPE HTML"));
	}
	
	@Test
	public void editThenSaveAsAndSaveWriteTheFile() throws Exception {
		EditorPage page = create(56);
		// Whatever is set in this TextBox reaches the page's text once StringTable.get(11) is
		// pressed, as the file read back below shows.
		TextBox box = Phone.press(StringTable.get(1), TextBox.class);
		box.setString("первая строка");
		Phone.press(StringTable.get(11), EditorPage.class);
		box = Phone.press(StringTable.get(3), TextBox.class);
		assertEquals(StringTable.get(28), box.getTitle());
		box.setString("file:///c/saved.txt");
		Phone.press(StringTable.get(11), EditorPage.class);
		File saved = new File(Phone.ROOT_C, "saved.txt");
		// Read back as UTF-8, the Cyrillic text must come out as typed, and page.name must then
		// hold the URL given.
		assertEquals("первая строка", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
		assertEquals("file:///c/saved.txt", page.name);
		
		Phone.press(StringTable.get(1), TextBox.class).setString("вторая");
		Phone.press(StringTable.get(11), EditorPage.class);
		// On a page that already has a name, StringTable.get(2) saves with no prompt; the file is
		// read right after, so the write has finished inside the command.
		Phone.press(StringTable.get(2), null);
		assertEquals("вторая", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
	}
	
	@Test
	public void saveToAMissingFolderShowsTheErrorAlert() throws Exception {
		EditorPage page = create(57);
		Phone.press(StringTable.get(2), TextBox.class).setString("file:///c/no-such-folder/x.wml");
		Alert error = Phone.press(StringTable.get(11), Alert.class);
		assertEquals(StringTable.get(35), error.getTitle());
		// A failed write leaves the page unnamed, so a later save asks again.
		assertNull(page.name);
	}
	
	@Test
	public void keysScrollTheText() throws Exception {
		EditorPage page = create(56);
		for (int i = 0; i < 200; i++) {
			// 200 lines leave room to scroll well past the first few.
			page.appendText(("line " + i + "\n").toCharArray());
		}
		// top counts lines scrolled off: DOWN takes it from 0 to 1, RIGHT then moves it by more
		// than one line, and LEFT and UP bring it back to 0.
		page.keyPressed(page.getKeyCode(Canvas.DOWN));
		assertEquals(1, page.top);
		// keyRepeated is checked too, so a held key also scrolls.
		page.keyRepeated(page.getKeyCode(Canvas.RIGHT));
		assertTrue(page.top > 2);
		page.keyPressed(page.getKeyCode(Canvas.LEFT));
		page.keyPressed(page.getKeyCode(Canvas.UP));
		assertEquals(0, page.top);
	}
	
	@Test
	public void openPagesListShowsTheChosenPage() throws Exception {
		EditorPage page = create(56);
		page.setName("file:///c/chosen.txt");
		// A second page is made so that the chosen one is not already the current page.
		create(56);
		Phone.start();
		Phone.choose(StringTable.get(53), List.class);
		assertSame(page, Phone.choose("file:///c/chosen.txt", EditorPage.class));
		// Choosing in the open pages list also moves currentPage to that page.
		assertSame(page, EditorPage.pages.elementAt(EditorPage.currentPage));
		Phone.start();
		// On a fresh main menu StringTable.get(14) shows the page currentPage points at.
		assertSame(page, Phone.press(StringTable.get(14), EditorPage.class));
	}
	
	@Test
	public void closeRemovesThePage() throws Exception {
		EditorPage page = create(58);
		List menu = Phone.press(StringTable.get(5), List.class);
		assertEquals("TextEditor", menu.getTitle());
		assertFalse(EditorPage.pages.contains(page));
		// After a close, currentPage must still index into pages, unless no page is left.
		assertTrue(EditorPage.currentPage < EditorPage.pages.size() || EditorPage.pages.isEmpty());
	}
	
}
