/*
 * Map entity that draws a marker image, an optional marker sprite and a name at its tile position,
 * bobbing the sprite and name by a frame counter that advanceFrame cycles. Each label starts at a
 * random frame so labels do not move in step.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class NameLabel extends MapEntity
{
	private String name;
	private byte frame;
	private byte spare = 0;

	static {
		MultiME.classLoaded("se");
	}

	public NameLabel(String name, int x, int y) {
		this.posX = x;
		this.posY = y;
		this.name = name;
		this.frame = (byte)MathUtil.randomInt(8);
	}

	public final void advanceFrame() {
		++this.frame;
		// Resets once it reaches 8, so in paint frame / 2 adds between 0 and 3 units to the
		// vertical offsets.
		if (this.frame >= 8) {
			this.frame = 0;
		}
	}

	public final void paint(final Graphics graphics) {
		// Setting flag 1 equal to 1 hides every label.
		if (GameSettings.getInstance().flags[1] == 1) {
			return;
		}
		MapRenderer.prepare();
		// only draw when the label lies inside the visible part of the map
		if (this.posX * BaseWidget.defaultSize < Camera.getInstance().left || this.posX * BaseWidget.defaultSize > Camera.getInstance().left + main.canvas.screenWidth || this.posY * BaseWidget.defaultSize < Camera.getInstance().top || this.posY * BaseWidget.defaultSize > Camera.getInstance().top + main.canvas.screenHeight + 10) {
			// Positions are tile units times defaultSize, compared with camera coordinates; the
			// bottom bound allows 10 extra units, so labels just below the screen edge still draw.
			return;
		}
		graphics.drawImage(World.markerImage, this.posX * BaseWidget.defaultSize, this.posY * BaseWidget.defaultSize, 3);
		if (MapScreen.getInstance().markerSprites != null) {
			// Sprite sits 10 units above posY, shifted by frame / 2; e.g. frame 6 gives posY - 7.
			// Anchor 33 is bottom and horizontal centre.
			MapScreen.getInstance().markerSprites.drawFrameChecked(0, this.posX * BaseWidget.defaultSize, (this.posY - 10 + this.frame / 2) * BaseWidget.defaultSize, 0, 33, graphics);
		}
		// Name sits 32 units above posY with the same bob as the sprite.
		main.canvas.font.drawString(graphics, this.name, this.posX * BaseWidget.defaultSize, (this.posY - 32 + this.frame / 2) * BaseWidget.defaultSize, 2);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("se");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
