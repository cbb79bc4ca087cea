/*
 * Menu entry whose picture is one frame of the shared tile sprite sheet, drawn one pixel in from
 * the entry's corner.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ImageEntry extends MenuItem
{
    private final int frame;

    /**
     * The TownScreen argument is not stored; frame picks the tile frame.
     */
    ImageEntry(final TownScreen townScreen, final String label, final Action action, final int frame) {
        super(label, action);
        this.frame = frame;
    }

    @Override
    public final void paint(final Graphics g, final int x, final int y) {
        // The one-pixel shift applies to both axes: an entry at (10, 20) draws its frame at (11,
        // 21).
        Assets.tiles.drawFrameChecked(frame, x + 1, y + 1, 0, 3, g);
    }

    static {
        MultiME.classLoaded("ui");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ui");
    }
}
