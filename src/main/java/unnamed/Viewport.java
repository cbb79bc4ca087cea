package unnamed;

import multime.MultiME;

/**
 * The view over the town: the point, in pixels, shown at the centre of the screen.
 */
public final class Viewport {

    private static final Viewport instance = new Viewport();
    public int x;
    public int y;

    static {
        MultiME.classLoaded("Viewport");
    }

    public static Viewport get() {
        return instance;
    }

    public final void move(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
