package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ResourceEntry extends MenuItem
{
    private final Resource resource;

    ResourceEntry(final Game game, final String label, final Action action, final Resource resource) {
        super(label, action);
        this.resource = resource;
    }

    @Override
    public final void paint(final Graphics g, final int n, final int n2) {
        Items.drawIcon(g, resource.imageIndex, n, n2, 3);
    }

    static {
        MultiME.classLoaded("ux");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ux");
    }
}
