package unnamed;

import multime.MultiME;

/**
 * Selects a cell on the screen of a map: a grid screen moves its selection to the cell.
 */
public final class MapSelector {

    private static final MapSelector instance = new MapSelector();

    static {
        MultiME.classLoaded("MapSelector");
    }

    public static MapSelector get() {
        return instance;
    }

    public final void select(Screen screen, int index) {
        if (screen instanceof GameScreen) {
            ((GameScreen) screen).select(index, false);
        }
    }
}
