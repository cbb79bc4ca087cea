/*
 * Menu entry that draws a resource's image with Items.drawIcon at the given point; the label and
 * action go to MenuItem unchanged.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ResourceEntry extends MenuItem
{
    private final Resource resource;

    /**
     * The Game argument is not stored.
     */
    ResourceEntry(final Game game, final String label, final Action action, final Resource resource) {
        super(label, action);
        this.resource = resource;
    }

    @Override
    public final void paint(final Graphics g, final int x, final int y) {
        // Unlike IconTextEntry, no half-icon offset is added here, so the point is passed on
        // exactly as received.
        Items.drawIcon(g, resource.imageIndex, x, y, 3);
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
