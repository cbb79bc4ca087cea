/*
 * Menu entry that draws one icon from a shared short array and, while the tooltip is showing for
 * this entry's index, replaces the tooltip text with the matching string from a parallel text
 * array.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class IconTextEntry extends MenuItem
{
    private final int index;
    private final short[] icons;
    private final String[] texts;

    IconTextEntry(final Game game, final String label, final Action action, final short[] icons, final int index, final String[] texts) {
        super(label, action);
        this.icons = icons;
        this.index = index;
        this.texts = texts;
    }

    @Override
    public final void paint(final Graphics g, final int x, final int y) {
        // Adding half of Tooltip.iconSize moves the point to the cell's middle: with an icon size
        // of 24, an entry at (10, 40) draws at (22, 52).
        Items.drawIcon(g, icons[index], x + Tooltip.iconSize / 2, y + Tooltip.iconSize / 2, 3);
    }

    @Override
    public final void showInfo() {
        // Both conditions must hold; otherwise the tooltip text is left as it is.
        if (Tooltip.visible && index == Tooltip.index) {
            Tooltip.clear();
            Tooltip.addLine(texts[index]);
        }
    }

    static {
        MultiME.classLoaded("uj");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("uj");
    }
}
