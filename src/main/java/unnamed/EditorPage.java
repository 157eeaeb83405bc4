/*
 * The editor page: a canvas that draws its text wrapped to the screen width in the colours and
 * font of Settings, and scrolls it with the keys, a line (up, down) or a screen (left, right) at a
 * time. Its commands go back to the main menu, edit the text in a TextBox, save it as UTF-8 to the
 * file the page is named by or to one asked for, and close the page. Every new page joins pages and
 * becomes the current page. The two static routines at the end start an empty list of pages or
 * drop it.
 */
package unnamed;

import java.io.OutputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import main.WMLEditor;

import multime.MultiME;

public final class EditorPage extends KeyMapCanvas implements CommandListener {
	
	/** the open pages, in the order of the open pages list */
	public static Vector pages;
	/** the index in pages of the page that the main menu's BACK shows */
	public static char currentPage;
	
	static {
		MultiME.classLoaded("as");
		pages = new Vector();
		currentPage = 0;
	}
	
	/** the URL of the file the page is saved to; null while it has none */
	public String name;
	/** the page's text */
	StringBuffer text;
	/** the first wrapped line on the screen */
	int top;
	
	public EditorPage() {
		text = new StringBuffer();
		addCommand(new Command(StringTable.get(0), Command.BACK, 1));
		addCommand(new Command(StringTable.get(1), Command.SCREEN, 1));
		addCommand(new Command(StringTable.get(2), Command.SCREEN, 2));
		addCommand(new Command(StringTable.get(3), Command.SCREEN, 3));
		addCommand(new Command(StringTable.get(5), Command.SCREEN, 4));
		setCommandListener(this);
		pages.addElement(this);
		currentPage = (char)(pages.size() - 1);
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void appendText(char[] chars) {
		text.append(chars);
		repaint();
	}
	
	
	// ---------------- Drawing
	// -----------------------------------------
	private static Font font() {
		return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Settings.fontSize);
	}
	
	/** the text broken into lines that fit the screen width */
	private Vector lines(Font f) {
		Vector lines = new Vector();
		String s = text.toString();
		int width = getWidth();
		int start = 0;
		int w = 0;
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			int cw = f.charWidth(ch);
			if (ch == '\n') {
				lines.addElement(s.substring(start, i));
				start = i + 1;
				w = 0;
			}
			else if (w + cw > width && i > start) {
				lines.addElement(s.substring(start, i));
				start = i;
				w = cw;
			}
			else {
				w += cw;
			}
		}
		lines.addElement(s.substring(start));
		return lines;
	}
	
	public void paint(Graphics g) {
		Font f = font();
		g.setColor(Settings.background);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(Settings.foreground);
		g.setFont(f);
		Vector lines = lines(f);
		for (int i = top, y = 0; i < lines.size() && y < getHeight(); i++, y += f.getHeight()) {
			g.drawString((String)lines.elementAt(i), 0, y, Graphics.TOP | Graphics.LEFT);
		}
	}
	
	
	// ---------------- Keys
	// -----------------------------------------
	/** up and down scroll a line, left and right a screen, pressed or repeated */
	public synchronized void onKey(int mappedKeyCode, int action, int keyCode) {
		Font f = font();
		int rows = getHeight() / f.getHeight();
		int by;
		switch (mappedKeyCode) {
			case 16: {
				by = -1;
				break;
			}
			case 17: {
				by = 1;
				break;
			}
			case 14: {
				by = -rows;
				break;
			}
			case 15: {
				by = rows;
				break;
			}
			default: {
				return;
			}
		}
		// The last screen ends with the last line.
		top = Math.max(0, Math.min(top + by, lines(f).size() - rows));
		repaint();
	}
	
	
	// ---------------- Commands
	// -----------------------------------------
	public void commandAction(Command cmd, Displayable d) {
		String label = cmd.getLabel();
		if (d != this) {
			// OK or Cancel of the edit box or of the file name box
			TextBox box = (TextBox)d;
			if (cmd.getCommandType() == Command.OK) {
				if (box.getTitle().equals(StringTable.get(28))) {
					save(box.getString());
					return;
				}
				text = new StringBuffer(box.getString());
				top = 0;
			}
			WMLEditor.DISPLAY.setCurrent(this);
		}
		else if (label.equals(StringTable.get(0))) {
			WMLEditor.DISPLAY.setCurrent(Menus.buildMainMenu());
		}
		else if (label.equals(StringTable.get(1))) {
			showBox(StringTable.get(6), text.toString());
		}
		else if (label.equals(StringTable.get(2)) && name != null) {
			save(name);
		}
		else if (label.equals(StringTable.get(5))) {
			// closing the page; currentPage keeps pointing at a page
			int i = pages.indexOf(this);
			pages.removeElementAt(i);
			if (currentPage > i || (currentPage == pages.size() && currentPage > 0)) {
				currentPage--;
			}
			WMLEditor.DISPLAY.setCurrent(Menus.buildMainMenu());
		}
		else {
			// Save as, and Save while the page has no file: ask for the file's URL
			String url = name;
			if (url == null) {
				url = "file:///" + FileSystemRegistry.listRoots().nextElement();
			}
			showBox(StringTable.get(28), url);
		}
	}
	
	private void showBox(String title, String s) {
		TextBox box = new TextBox(title, s, s.length() + 4096, TextField.ANY);
		box.addCommand(new Command(StringTable.get(11), Command.OK, 1));
		box.addCommand(new Command(StringTable.get(12), Command.CANCEL, 2));
		box.setCommandListener(this);
		WMLEditor.DISPLAY.setCurrent(box);
	}
	
	/** writes the text as UTF-8 to url, which names the page from then on */
	private void save(String url) {
		try {
			FileConnection fc = (FileConnection)Connector.open(url);
			try {
				if (fc.exists()) {
					fc.truncate(0);
				}
				else {
					fc.create();
				}
				OutputStream out = fc.openOutputStream();
				out.write(text.toString().getBytes("UTF-8"));
				out.close();
			}
			finally {
				fc.close();
			}
		}
		catch (Exception e) {
			WMLEditor.showError(e);
			return;
		}
		name = url;
		WMLEditor.DISPLAY.setCurrent(this);
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("as");
		pages = new Vector();
		currentPage = 0;
	}
	
	public static void staticSuperCleaningRoutine() {
		pages = null;
	}
	
}
