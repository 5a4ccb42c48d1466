/*
 * Stands in for the 3D web engine's frame widget: a plain AWT panel that holds buttons on the
 * stage.
 */
package wtstagehand.gui;

import java.awt.FlowLayout;
import java.awt.Panel;

/**A box of controls on the stage.**/
public class WTFrame extends Panel {
	public WTFrame() {
		setLayout(new FlowLayout(FlowLayout.RIGHT));
	}
}
