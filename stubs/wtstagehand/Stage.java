/*
 * Stands in for the 3D web engine's stage and renderer: a plain AWT drawing surface that paints
 * its StageObjects in order, loads bitmaps, and logs the reports the engine sends its web host.
 */
package wtstagehand;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.imageio.ImageIO;

import wildtangent.webdriver.WTBitmap;

/**The drawing surface of the applet.**/
public class Stage extends Panel {
	/**Folder the game's art is loaded from.**/
	public static String MODELS_PATH = "models/";

	private Vector<StageObject> objects = new Vector<StageObject>();
	private Image buffer;

	public Stage() {
		setLayout(new BorderLayout());
	}

	/**Adds an object drawn on top of those added before it.**/
	public void addObject(StageObject object) {
		objects.addElement(object);
	}

	public void removeObjects() {
		objects.removeAllElements();
	}

	/**Loads the image at path; where the file is missing or unreadable, a blank
		placeholder of 256 by 256 stands in for the missing art.**/
	public WTBitmap createBitmap(String path, boolean alpha) {
		BufferedImage image = null;
		try {
			if (new File(path).isFile())
				image = ImageIO.read(new File(path));
		} catch (IOException e) {
			image = null;
		}
		if (image == null)
			return new WTBitmap(256, 256);
		return new WTBitmap(image);
	}

	/**The engine's report to its web host; this stage logs the code.**/
	public void phoneHome(int code) {
		System.out.println("phoneHome " + code);
	}

	/**Paints through an off-screen buffer, so the frames do not flicker.**/
	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		if (getWidth() <= 0 || getHeight() <= 0)
			return;
		if (buffer == null || buffer.getWidth(null) != getWidth() || buffer.getHeight(null) != getHeight())
			buffer = createImage(getWidth(), getHeight());
		Graphics b = buffer.getGraphics();
		b.setColor(getBackground());
		b.fillRect(0, 0, getWidth(), getHeight());
		for (int i = 0; i < objects.size(); i++) {
			objects.elementAt(i).paint(b);
		}
		b.dispose();
		g.drawImage(buffer, 0, 0, null);
	}
}
