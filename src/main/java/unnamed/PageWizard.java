/*
 * Opens a file of the phone (JSR-75) in a new EditorPage. Built with no URL it browses: a List of
 * the file roots, then of the chosen folder's entries, where choosing a folder lists it, Back goes
 * to the parent folder (from the roots to the main menu) and choosing a file opens it. Built with a
 * URL it opens that file at once. A file is read as UTF-8 into a page named by its URL, and the URL
 * goes on the recent list once. A folder or file that fails shows the error Alert, and no page is
 * made. The two static routines at the end have nothing to redo but the load report.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import main.WMLEditor;

import multime.MultiME;

public final class PageWizard implements CommandListener {
	
	/** the URL that stands for the list of file roots */
	private static final String ROOTS = "file:///";
	/** the URL of the folder shown, ROOTS while the roots are listed */
	private String folder;
	
	static {
		MultiME.classLoaded("at");
	}
	
	public PageWizard() {
		showFolder(ROOTS);
	}
	
	public PageWizard(String url) {
		open(url);
	}
	
	
	// ---------------- Browse
	// -----------------------------------------
	private void showFolder(String url) {
		List l = new List(url, List.IMPLICIT);
		try {
			Enumeration e;
			if (url.equals(ROOTS)) {
				e = FileSystemRegistry.listRoots();
			}
			else {
				FileConnection fc = (FileConnection)Connector.open(url, Connector.READ);
				try {
					e = fc.list();
				}
				finally {
					fc.close();
				}
			}
			while (e.hasMoreElements()) {
				l.append((String)e.nextElement(), null);
			}
		}
		catch (Exception ex) {
			WMLEditor.showError(ex);
			return;
		}
		folder = url;
		l.addCommand(new Command(StringTable.get(14), Command.BACK, 2));
		l.setCommandListener(this);
		WMLEditor.DISPLAY.setCurrent(l);
	}
	
	public void commandAction(Command cmd, Displayable d) {
		if (cmd == List.SELECT_COMMAND) {
			List l = (List)d;
			String url = folder + l.getString(l.getSelectedIndex());
			if (url.endsWith("/")) {
				showFolder(url);
			}
			else {
				open(url);
			}
		}
		else if (folder.equals(ROOTS)) {
			WMLEditor.DISPLAY.setCurrent(Menus.buildMainMenu());
		}
		else {
			// the parent: up to the slash before the folder's own name
			showFolder(folder.substring(0, folder.lastIndexOf('/', folder.length() - 2) + 1));
		}
	}
	
	
	// ---------------- Open
	// -----------------------------------------
	private void open(String url) {
		String text;
		try {
			FileConnection fc = (FileConnection)Connector.open(url, Connector.READ);
			try {
				InputStream in = fc.openInputStream();
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buff = new byte[1024];
				int n;
				while ((n = in.read(buff)) > 0) {
					bytes.write(buff, 0, n);
				}
				in.close();
				text = new String(bytes.toByteArray(), "UTF-8");
			}
			finally {
				fc.close();
			}
		}
		catch (Exception e) {
			WMLEditor.showError(e);
			return;
		}
		EditorPage page = new EditorPage();
		page.setName(url);
		page.appendText(text.toCharArray());
		if (!RecentFiles.files.contains(url)) {
			RecentFiles.files.addElement(url);
		}
		WMLEditor.DISPLAY.setCurrent(page);
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("at");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
