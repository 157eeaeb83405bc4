/*
 * Opening the phone's files as a user does: browsing the roots and folders to a file, the recent
 * list it then joins, reopening from there, Clear, and a file gone since it was listed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The files are rewritten and RecentFiles cleared before each test, so every test starts with an
 * empty recent list and both files in place.
 */
public class PageWizardTest {
	
	private static final String TWO = "file:///c/docs/two.txt";
	private File folder = new File(Phone.ROOT_C, "docs");
	
	@Before
	public void writeFiles() throws Exception {
		folder.mkdirs();
		Files.write(new File(folder, "one.txt").toPath(), "первый".getBytes("UTF-8"));
		Files.write(new File(folder, "two.txt").toPath(), "второй".getBytes("UTF-8"));
		RecentFiles.clear();
	}
	
	/** the file two.txt, opened by browsing from the main menu */
	private EditorPage browseToTwo() throws Exception {
		Phone.start();
		Phone.choose(StringTable.get(48), List.class);
		// Roots and folders are listed with a trailing slash, and each choice opens a new List.
		Phone.choose("c/", List.class);
		Phone.choose("docs/", List.class);
		return Phone.choose("two.txt", EditorPage.class);
	}
	
	@Test
	public void browsingOpensTheChosenFileAndListsItOnce() throws Exception {
		EditorPage page = browseToTwo();
		assertEquals("второй", page.text.toString());
		assertEquals(TWO, page.name);
		browseToTwo();
		// Opening the same file twice leaves one entry, so the recent list keeps no duplicates.
		assertEquals(1, RecentFiles.files.size());
		assertEquals(TWO, RecentFiles.files.elementAt(0));
	}
	
	@Test
	public void backGoesToTheParentFolderThenTheMainMenu() throws Exception {
		Phone.start();
		Phone.choose(StringTable.get(48), List.class);
		Phone.choose("c/", List.class);
		assertEquals("file:///c/docs/", Phone.choose("docs/", List.class).getTitle());
		assertEquals("file:///c/", Phone.press(StringTable.get(14), List.class).getTitle());
		assertEquals("file:///", Phone.press(StringTable.get(14), List.class).getTitle());
		assertEquals("TextEditor", Phone.press(StringTable.get(14), List.class).getTitle());
	}
	
	@Test
	public void recentReopensTheFileAndClearEmptiesTheList() throws Exception {
		browseToTwo();
		Phone.start();
		Phone.choose(StringTable.get(46), List.class);
		// The recent list shows each file by its full URL.
		assertEquals("второй", Phone.choose(TWO, EditorPage.class).text.toString());
		Phone.start();
		Phone.choose(StringTable.get(46), List.class);
		// StringTable.get(59) empties the list and brings back a main menu that, with nothing
		// recent, has no StringTable.get(46) entry.
		List menu = Phone.press(StringTable.get(59), List.class);
		assertEquals(0, RecentFiles.files.size());
		for (int i = 0; i < menu.size(); i++) {
			assertFalse(menu.getString(i).equals(StringTable.get(46)));
		}
	}
	
	@Test
	public void aFileGoneSinceItWasListedShowsTheErrorAlert() throws Exception {
		browseToTwo();
		new File(folder, "two.txt").delete();
		Phone.start();
		Phone.choose(StringTable.get(46), List.class);
		int pages = EditorPage.pages.size();
		// A file gone since it was listed gives the same error title as a failed save, and no page
		// is added.
		assertEquals(StringTable.get(35), Phone.choose(TWO, Alert.class).getTitle());
		assertEquals(pages, EditorPage.pages.size());
	}
	
}
