/*
 * Vertical strip of equal-size frames in one image; frame n is the band starting at y = n *
 * frameHeight. frameCount is the image height divided by the frame height, rounded down, so
 * drawFrameChecked never draws a partial last band.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class SpriteSheet
{
	public int frameWidth;
	public int frameHeight;
	public int frameCount;
	public Image image;

	static {
		MultiME.classLoaded("sj");
	}

	public SpriteSheet(final Image image, final int frameWidth, final int frameHeight) {
		this.image = image;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		// E.g. an image 100 high with 32-unit frames gives 3 frames; a frameHeight of 0 throws
		// ArithmeticException.
		this.frameCount = image.getHeight() / frameHeight;
	}

	public static SpriteSheet loadSheet(final String path, final int frameWidth, final int frameHeight) {
		return new SpriteSheet(ImageLoader.load(path), frameWidth, frameHeight);
	}

	public final void drawFrameChecked(final int frame, final int x, final int y, final int transform, final int anchor, final Graphics graphics) {
		// Frames outside 0 to frameCount - 1, negatives included, draw nothing.
		if (frame >= 0 && frame < this.frameCount) {
			graphics.drawRegion(this.image, 0, frame * this.frameHeight, this.frameWidth, this.frameHeight, transform, x, y, anchor);
		}
	}

	public final void drawFrame(final int frame, final int x, final int y, final int transform, final Graphics graphics) {
		// No bounds check and anchor fixed at 0 (top-left), so callers must pass a valid frame.
		graphics.drawRegion(this.image, 0, frame * this.frameHeight, this.frameWidth, this.frameHeight, transform, x, y, 0);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("sj");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
