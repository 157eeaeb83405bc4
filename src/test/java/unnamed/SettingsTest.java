/*
 * The settings form as a user fills it: OK applies the colours and font to what a page paints
 * with, Cancel keeps the old values, and a colour that is not hex gives the error Alert.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Test;

public class SettingsTest {
	
	@After
	public void restore() {
		Settings.staticClinitSuperClone();
	}
	
	/** the settings form, shown from the main menu and filled in */
	private Form fill(String background, String foreground, int font) throws Exception {
		Phone.start();
		Form form = Phone.choose(StringTable.get(39), Form.class);
		assertEquals(StringTable.get(39), form.getTitle());
		((TextField)form.get(0)).setString(background);
		((TextField)form.get(1)).setString(foreground);
		((ChoiceGroup)form.get(2)).setSelectedIndex(font, true);
		return form;
	}
	
	@Test
	public void okAppliesTheValuesToThePages() throws Exception {
		fill("000080", "FFFF00", 2);
		Phone.press(StringTable.get(11), List.class);
		assertEquals(Font.SIZE_LARGE, Settings.fontSize);
		Image screen = Image.createImage(20, 20);
		new EditorPage().paint(screen.getGraphics());
		int[] pixel = new int[1];
		screen.getRGB(pixel, 0, 1, 0, 0, 1, 1);
		assertEquals(0x000080, pixel[0] & 0xFFFFFF);
		assertEquals(0xFFFF00, Settings.foreground);
	}
	
	@Test
	public void cancelKeepsTheOldValues() throws Exception {
		fill("123456", "654321", 0);
		Phone.press(StringTable.get(12), List.class);
		assertEquals(0xFFFFFF, Settings.background);
		assertEquals(0x000000, Settings.foreground);
		assertEquals(Font.SIZE_MEDIUM, Settings.fontSize);
	}
	
	@Test
	public void aColourThatIsNotHexGivesTheErrorAlert() throws Exception {
		Form form = fill("00GG00", "000000", 0);
		assertEquals(StringTable.get(35), Phone.press(StringTable.get(11), Alert.class).getTitle());
		assertEquals(0xFFFFFF, Settings.background);
		assertEquals(Font.SIZE_MEDIUM, Settings.fontSize);
		// the emulator's own OK on the Alert goes back to the form
		assertEquals(form, Phone.press("OK", Form.class));
	}
	
}
