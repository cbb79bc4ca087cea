package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The world that the game paints and ticks behind its screens.
 */
public final class World {

    static {
        MultiME.classLoaded("World");
    }

    public final void tick() {
    }

    public final void handleInput() {
    }

    public final void paint(Graphics g) {
    }

    public final void paintOverlay(Graphics g) {
    }
}
