/*
 * Stands in for the 3D web engine's bitmap: an image that rectangles of other bitmaps can be
 * copied into, leaving out the pixels of a colour key.
 */
package wildtangent.webdriver;

import java.awt.image.BufferedImage;

/**An image with an optional colour key.**/
public class WTBitmap {
	public BufferedImage image;
	/**RGB of the pixels not copied, or -1 for none.**/
	private int colorKey = -1;

	/**A blank, transparent bitmap.**/
	public WTBitmap(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	}

	public WTBitmap(BufferedImage image) {
		this.image = image;
	}

	public void setColorKey(int r, int g, int b) {
		colorKey = (r << 16) | (g << 8) | b;
	}

	/**Copies the source rectangle, scaled, into the destination rectangle of this
		bitmap; pixels of the source's colour key and transparent ones are left out.**/
	public void copyRect(WTBitmap src, int flags, int srcX, int srcY, int srcW, int srcH, int dstX, int dstY, int dstW, int dstH) {
		for (int y = 0; y < dstH; y++) {
			for (int x = 0; x < dstW; x++) {
				int sx = srcX + x * srcW / dstW;
				int sy = srcY + y * srcH / dstH;
				int dx = dstX + x;
				int dy = dstY + y;
				if (sx >= src.image.getWidth() || sy >= src.image.getHeight() || dx >= image.getWidth() || dy >= image.getHeight())
					continue;
				int argb = src.image.getRGB(sx, sy);
				if ((argb >>> 24) == 0 || (argb & 0xffffff) == src.colorKey)
					continue;
				image.setRGB(dx, dy, argb);
			}
		}
	}
}
