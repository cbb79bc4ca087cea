package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class InfoEntry extends MenuItem
{
    private final Structure info;
    private final int rowHeight;
    private final String title;
    private final String subtitle;

    InfoEntry(final TownScreen townScreen, final String label, final Action action, final Structure info, final int rowHeight, final String title, final String subtitle) {
        super(label, action);
        this.info = info;
        this.rowHeight = rowHeight;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final void paint(final Graphics g, final int n, final int n2) {
        // Items are stacked upward from the title line. The subtitle sits one line higher and the
        // icon 5 more above that.
        Items.drawIcon(g, info.iconId, n, n2 + rowHeight / 2 - Metrics.titleOffset - Metrics.lineHeight - 5, 33);
        // With rowHeight 40, titleOffset 4 and lineHeight 12: title at n2+16, subtitle at n2+4,
        // icon at n2-13.
        main.instance.titleFont.drawText(g, title, n, n2 + rowHeight / 2 - Metrics.titleOffset, 2);
        main.instance.font.drawText(g, subtitle, n, n2 + rowHeight / 2 - Metrics.titleOffset - Metrics.lineHeight, 2);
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
