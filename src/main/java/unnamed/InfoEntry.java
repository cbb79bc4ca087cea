/*
 * Menu entry that paints a structure's icon above two lines of text, a title in the title font and
 * a subtitle in the regular font, all placed upward from the row's vertical middle.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class InfoEntry extends MenuItem
{
    private final Structure structure;
    /**
     * Height of the row; half of it is the base from which the icon and both text lines are offset
     * upward.
     */
    private final int rowHeight;
    private final String title;
    private final String subtitle;

    InfoEntry(final TownScreen townScreen, final String label, final Action action, final Structure structure, final int rowHeight, final String title, final String subtitle) {
        super(label, action);
        this.structure = structure;
        this.rowHeight = rowHeight;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final void paint(final Graphics g, final int x, final int y) {
        // The icon sits five pixels above the subtitle line, which in turn sits one line height
        // above the title.
        Items.drawIcon(g, structure.iconId, x, y + rowHeight / 2 - Metrics.titleOffset - Metrics.lineHeight - 5, 33);
        // With rowHeight 40, titleOffset 4 and lineHeight 12: title at y+16, subtitle at y+4,
        // icon at y-1.
        main.instance.titleFont.drawText(g, title, x, y + rowHeight / 2 - Metrics.titleOffset, 2);
        // The subtitle reuses the title's offset minus one line height, so a change to
        // Metrics.lineHeight moves the subtitle and the icon together.
        main.instance.font.drawText(g, subtitle, x, y + rowHeight / 2 - Metrics.titleOffset - Metrics.lineHeight, 2);
    }

    static {
        MultiME.classLoaded("uq");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("uq");
    }
}
