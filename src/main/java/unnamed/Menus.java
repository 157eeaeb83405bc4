/*
 * Builds the editor's menu screens as implicit Lists: the main menu, the list of open pages, the
 * new-document choice and the recent-file list. All of them share one static listener whose
 * commandAction tells the screens apart by list title and picks the action by the selected entry's
 * string. The constructor must run before any build method, because it sets that listener and
 * fills the shared icon array. loadDocument streams a help resource into a fresh EditorPage in
 * chunks that readUTF decodes. The two static routines at the end reset or null the shared state.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import main.WMLEditor;

import multime.MultiME;

public final class Menus implements CommandListener {
	
	/**
	 * Set only by the constructor; every build method attaches it, so menus built before
	 * construction get a null listener.
	 */
	public static CommandListener listener;
	/**
	 * Slots 0 to 6 hold arrow, new, open, options, about, exit and help; a slot stays null when
	 * Settings.noIcons is set or loading fails, and List.append accepts a null image.
	 */
	public static Image[] icons;
	
	static {
		MultiME.classLoaded("c");
		listener = null;
		icons = new Image[7];
	}
	
	public Menus() {
		listener = this;
		if (!Settings.noIcons) {
			// loading the menu icons
			try {
				// Each icon has its own try so that one missing image does not stop the rest from
				// loading.
				icons[0] = MultiME.createImage("/images/arrow.png", "c");
			}
			catch(Exception e) { }
			try {
				icons[1] = MultiME.createImage("/images/new.png", "c");
			}
			catch(Exception e) { }
			try {
				icons[2] = MultiME.createImage("/images/open.png", "c");
			}
			catch(Exception e) { }
			try {
				icons[3] = MultiME.createImage("/images/options.png", "c");
			}
			catch(Exception e) { }
			try {
				icons[4] = MultiME.createImage("/images/about.png", "c");
			}
			catch(Exception e) { }
			try {
				icons[5] = MultiME.createImage("/images/exit.png", "c");
			}
			catch(Exception e) { }
			try {
				icons[6] = MultiME.createImage("/images/help.png", "c");
			}
			catch(Exception e) { }
		}
	}
	
	
	// ---------------- Main Menu
	// -----------------------------------------
	public final static Displayable buildMainMenu() {
		System.gc();
		// The title "TextEditor" is what commandAction matches to recognise this menu. Entries are
		// optional, so the handler compares strings rather than indexes.
		List m = new List("TextEditor", List.IMPLICIT);
		
		m.append(StringTable.get(48), icons[2]);
		if (EditorPage.pages.size() > 0) {
			m.append(StringTable.get(53), icons[0]);
			// BACK is offered only when a page exists, because the non-select branch of the
			// handler shows the current page.
			m.addCommand(new Command(StringTable.get(14), Command.BACK, 2));
		}
		if (RecentFiles.files.size() > 0) {
			m.append(StringTable.get(46), icons[0]);
		}
		m.append(StringTable.get(47), icons[1]);
		m.append(StringTable.get(39), icons[3]);
		m.append(StringTable.get(49), icons[6]);
		m.append(StringTable.get(50), icons[4]);
		m.append(StringTable.get(51), icons[5]);
		
		m.setCommandListener(listener);
		return m;
	}
	
	public final void commandAction(Command c, Displayable d) {
		// When the preview call returns true, the command is treated as handled and nothing below
		// runs.
		if (MultiME.previewCommandAction(this, c, d))
			return;
		
		if (d instanceof List) {
			List inList = (List)d;
			int s = inList.getSelectedIndex();
			String selected = inList.getString(s);
			
			// Each menu is recognised by its title string, which must stay equal to the title used
			// in its build method.
			if (inList.getTitle().equals("TextEditor")) {
				// main menu
				if (c == List.SELECT_COMMAND) {
					if (selected.equals(StringTable.get(51))) {
						// terminating the MIDlet
						WMLEditor.exit();
					}
					else if (selected.equals(StringTable.get(50))) {
						// about box
						Alert a = new Alert(StringTable.get(50));
						a.setString(StringTable.get(52));
						a.setTimeout(Alert.FOREVER);
						WMLEditor.DISPLAY.setCurrent(a);
					}
					else if (selected.equals(StringTable.get(39))) {
						// options
						Settings.showOptions();
					}
					else if (selected.equals(StringTable.get(48))) {
						new PageWizard();
					}
					else if (selected.equals(StringTable.get(47))) {
						// create new document
						WMLEditor.DISPLAY.setCurrent(buildNewDocumentMenu());
					}
					else if (selected.equals(StringTable.get(53))) {
						// list of the open pages
						WMLEditor.DISPLAY.setCurrent(buildPageList());
					}
					else if (selected.equals(StringTable.get(46))) {
						// open a recent document
						WMLEditor.DISPLAY.setCurrent(buildRecentList());
					}
					else if (selected.equals(StringTable.get(49))) {
						// help
						loadDocument();
					}
				}
				else {
					// On the main menu the only extra command is the BACK added when pages exist,
					// so it returns to the current page.
					WMLEditor.DISPLAY.setCurrent((EditorPage)EditorPage.pages.elementAt(EditorPage.currentPage));
				}
			}
			else if (inList.getTitle().equals(StringTable.get(54))) {
				// page list
				if (c == List.SELECT_COMMAND) {
					// List positions follow the order of EditorPage.pages, because buildPageList
					// appends the pages in vector order.
					EditorPage.currentPage = (char)s;
					WMLEditor.DISPLAY.setCurrent((EditorPage)EditorPage.pages.elementAt(EditorPage.currentPage));
				}
				else {
					WMLEditor.DISPLAY.setCurrent(buildMainMenu());
				}
			}
			else if (inList.getTitle().equals(StringTable.get(47))) {
				// new document
				if (c == List.SELECT_COMMAND) {
					// create a new document
					EditorPage epage = new EditorPage();
					try {
						String template;
						// Index 0, the first option, matches no case and leaves the page empty.
						// Index 1 inserts the WML skeleton and index 2 the HTML skeleton.
						switch (s) {
							case 1: {
								template = "<?xml version=\"1.0\"?>\n<!DOCTYPE wml PUBLIC \"-//WAPFORUM//DTD WML 1.1//EN\" \"http://www.wapforum.org/DTD/wml_1.1.xml\">\n<wml>\n<card id=\"main\" title=\".:Title of page:.\">\nHello, World!\n</card></wml>";
								char[] buff = new char[template.length()];
								template.getChars(0, template.length(), buff, 0);
								
								epage.appendText(buff);
								break;
							}
							case 2: {
								template = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n<html>\n<head>\n<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=utf-8\">\n<title>.:Title of page:.</title>\n</head>\n<body>\nHello,World!!!\n</body>\n</html>";
								char[] buff = new char[template.length()];
								template.getChars(0, template.length(), buff, 0);
								
								epage.appendText(buff);
								break;
							}
						}
					}
					catch (Exception e) {
						// The error is only logged, and the page is shown anyway, empty or partly
						// filled.
						MultiME.out.println(e.toString());
					}
					WMLEditor.DISPLAY.setCurrent(epage);
				}
				else {
					WMLEditor.DISPLAY.setCurrent(buildMainMenu());
				}
			}
			else if (inList.getTitle().equals(StringTable.get(46))) {
				// Open recent
				if (c == List.SELECT_COMMAND) {
					// The selected index maps straight to RecentFiles.files, because
					// buildRecentList appends the files in that order.
					new PageWizard((String)RecentFiles.files.elementAt(s));
				}
				else {
					// The only non-BACK command here is the SCREEN command from buildRecentList,
					// which clears the history before returning to the main menu.
					if (c.getCommandType() != Command.BACK) {
						RecentFiles.clear();
					}
					WMLEditor.DISPLAY.setCurrent(buildMainMenu());
				}
			}
		}
	}
	
	
	// ---------------- Page List
	// -----------------------------------------
	public final static Displayable buildPageList() {
		List l = new List(StringTable.get(54), List.IMPLICIT);
		int size = EditorPage.pages.size();
		for (int i = 0; i < size; i++) {
			String ttl = ((EditorPage)EditorPage.pages.elementAt(i)).name;
			if (ttl == null) {
				// Pages with a null name are listed under a fixed placeholder string.
				l.append(StringTable.get(55), icons[0]);
			}
			else {
				l.append(ttl, icons[0]);
			}
		}
		
		l.addCommand(new Command(StringTable.get(14), Command.BACK, 2));
		l.setCommandListener(listener);
		return l;
	}
	
	
	// ---------------- Create New Doc
	// -----------------------------------------
	public final static Displayable buildNewDocumentMenu() {
		List nd = new List(StringTable.get(47), List.IMPLICIT);
		nd.append(StringTable.get(56), IconSet.images[6]);
		nd.append(StringTable.get(57), IconSet.images[7]);
		nd.append(StringTable.get(58), IconSet.images[7]);
		
		nd.addCommand(new Command(StringTable.get(14), Command.BACK, 2));
		nd.setCommandListener(listener);
		return nd;
	}
	
	
	// ---------------- Open Recent
	// -----------------------------------------
	public final static Displayable buildRecentList() {
		List or = new List(StringTable.get(46), List.IMPLICIT);
		int size = RecentFiles.files.size();
		for (int i = 0; i < size; i++) {
			or.append((String)RecentFiles.files.elementAt(i), IconSet.images[6]);
		}
		
		or.addCommand(new Command(StringTable.get(14), Command.BACK, 3));
		// The SCREEN command is the one commandAction treats as "clear recent files".
		or.addCommand(new Command(StringTable.get(59), Command.SCREEN, 2));
		or.setCommandListener(listener);
		return or;
	}
	
	
	// ---------------- Load Document
	// -----------------------------------------
	public final void loadDocument() {
		// The page is shown before reading starts, and text is appended to it chunk by chunk.
		EditorPage epage = new EditorPage();
		epage.setName(null);
		WMLEditor.DISPLAY.setCurrent(epage);
		
		InputStream in = null;
		// Bytes 0 and 1 are kept for a length prefix, and data starts at index 2, so one chunk
		// holds at most 5118 bytes.
		byte[] bf = new byte[5120];
		int al = 0;
		try {
			// opening the document resource
			in = MultiME.getResourceAsStream(this.getClass(), StringTable.helpResource, "c");
		}
		catch (Exception ec) {
			// If the resource cannot be opened, the main menu replaces the empty page.
			WMLEditor.DISPLAY.setCurrent(buildMainMenu());
			
			try {
				if (in != null)
					in.close();
			}
			catch (Exception sc) { }
			
			return;
		}
		try {
			// The total comes from available() once. If that call fails, al stays 0, the loop
			// never runs and the page stays empty.
			al = in.available();
		}
		catch (Exception ae) { }
		int pos = 0;
		int n = 0;
		byte[] bbuff = new byte[2];
		int cbrk = 0;
		while (al > pos) {
			// reading next chunk, after the bytes carried over from the last one
			System.arraycopy(bbuff, 0, bf, 2, 2);
			
			try {
				// reading data
				n = in.read(bf, 2 + cbrk, bf.length - 2 - cbrk);
			}
			catch (Exception ne) {
				WMLEditor.DISPLAY.setCurrent(buildMainMenu());
				
				try {
					if (in != null)
						in.close();
				}
				catch (Exception sc) { }
				
				return;
			}
			
			// After adding the carried bytes, n counts the data bytes from bf[2], so the last data
			// byte is bf[n + 1].
			pos += n;
			n += cbrk;
			cbrk = 0;
			
			/* A UTF-8 sequence cut at the end of the buffer is carried over to the next chunk */
			int ch = bf[n + 1];
			
			if ((ch & 0x80) != 0) {
				// The test matches a byte of the form 110xxxxx, the lead of a two-byte sequence.
				// For example, with 5118 bytes read and such a last byte, that byte is saved, n
				// becomes 5117 and the next read starts at bf[3]. Sign extension of the byte does
				// not matter because the mask keeps only the low bits.
				if (((ch ^ 0xC0) & 0xE0) == 0) {
					bbuff[0] = bf[n + 1];
					bbuff[1] = 0;
					cbrk = 1;
					n -= 1;
				}
				else {
					// A three-byte lead (1110xxxx) in the last position is carried over alone.
					if (((ch ^ 0xE0) & 0xF0) == 0) {
						bbuff[0] = bf[n + 1];
						bbuff[1] = 0;
						cbrk = 1;
						n -= 1;
					}
					else {
						// When the last byte is a continuation byte, a three-byte lead just before
						// it means two bytes are carried.
						ch = bf[n];
						if (((ch ^ 0xE0) & 0xF0) == 0) {
							bbuff[0] = bf[n];
							bbuff[1] = bf[n + 1];
							cbrk = 2;
							n -= 2;
						}
					}
				}
			}
			
			// length prefix for readUTF
			bf[0] = (byte)((n >> 8) & 0xff);
			// readUTF reads this big-endian length and then exactly n bytes, so the chunk must end
			// on a whole character. That is why the split bytes were held back.
			bf[1] = (byte)(n & 0xff);
			
			try {
				// decoding the chunk
				ByteArrayInputStream byteIn = new ByteArrayInputStream(bf);
				DataInputStream readAStream = new DataInputStream(byteIn);
				String line = readAStream.readUTF();
				readAStream.close();
				byteIn.close();
				char[] str_a = new char[line.length()];
				line.getChars(0, line.length(), str_a, 0);
				epage.appendText(str_a);
			}
			catch (Throwable e) {
				// On a decode failure, an alert shows the exception text and reading stops. The
				// page keeps the chunks already appended.
				Alert eA = new Alert(StringTable.get(35));
				eA.setTimeout(Alert.FOREVER);
				eA.setString(e.toString());
				WMLEditor.DISPLAY.setCurrent(eA);
				break;
			}
		}
		
		try {
			in.close();
		}
		catch (Exception sc) { }
	}
	
	/**
	 * Repeats the static initializer: the listener goes back to null and the icons to an empty
	 * array, so the constructor must run again before menus get a listener or icons.
	 */
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("c");
		listener = null;
		icons = new Image[7];
	}
	
	public static void staticSuperCleaningRoutine() {
		listener = null;
		// While icons is null, every build method throws NullPointerException when it reads an
		// icon slot, until staticClinitSuperClone runs.
		icons = null;
	}
	
}
