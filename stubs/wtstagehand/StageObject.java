/*
 * Stands in for the 3D web engine's scene objects: a thing placed on the stage that draws
 * itself each frame.
 */
package wtstagehand;

import java.awt.Graphics;

/**A thing drawn on the stage.**/
public class StageObject {
	/**Draws this object; the stage calls it in the order the objects were added.**/
	public void paint(Graphics g) {
	}
}
