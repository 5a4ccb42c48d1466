/*
 * Stands in for the table of the card GUI the game was written on: the felt drawn under the
 * cards, with a bitmap laid over it.
 */
package gui.wt;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import wildtangent.webdriver.WTBitmap;
import wtstagehand.StageObject;

/**The card table.**/
public class WTTable extends StageObject {
	/**Drawn over the middle of the table, scaled to it.**/
	public WTBitmap bitmap = new WTBitmap(256, 256);
	private WTCardGUI gui;

	WTTable(WTCardGUI gui) {
		this.gui = gui;
	}

	public void paint(Graphics g) {
		Point corner = gui.toScreen(-1.5f, 1.5f);
		Point centre = gui.toScreen(0, 0);
		int width = 2 * (centre.x - corner.x), height = 2 * (centre.y - corner.y);
		g.setColor(new Color(20, 80, 40));
		g.fillRect(0, 0, gui.stage.getWidth(), gui.stage.getHeight());
		g.setColor(new Color(30, 120, 60));
		g.fillOval(corner.x, corner.y, width, height);
		g.drawImage(bitmap.image, corner.x, corner.y, width, height, null);
	}
}
