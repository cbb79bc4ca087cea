package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The picture of an item by its type: frame `type` of the shared item sheet.
 */
public final class ImageDrawer {

    private static SpriteSheet sheet;
    public byte type;

    static {
        MultiME.classLoaded("ImageDrawer");
    }

    public ImageDrawer(byte type) {
        this.type = type;
    }

    /** Draws the picture at x, y with the given transform and anchor. */
    public final void draw(Graphics g, int x, int y, int transform, int anchor) {
        if (sheet == null) {
            sheet = SpriteSheet.loadSheet("itemTypes", 16, 16);
        }
        sheet.drawFrameChecked(type, x, y, transform, anchor, g);
    }
}
