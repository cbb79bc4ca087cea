package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * An item row of the item options: the item's id and name. While held by the reorder popup it is
 * marked on the left of its row.
 */
public final class Entity extends MenuItem {

    public final int id;
    public boolean held;

    static {
        MultiME.classLoaded("Entity");
    }

    public Entity(int id, String name) {
        super(Texts.giveLabel + name, null);
        this.id = id;
    }

    /** Lets the row go: it is no longer held. */
    public final void release() {
        held = false;
    }

    public final void paint(Graphics g, int x, int y) {
        if (held) {
            WindowFrame.fillBar(x, y + 3, 4, Metrics.lineHeight, WindowFrame.colors[1], g);
        }
    }
}
