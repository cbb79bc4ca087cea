package unnamed;

import multime.MultiME;

/**
 * The room grid's back soft key: closes and releases the grid (MapCloseAction), then shows the game grid.
 */
final class MapBackAction implements Action {

    private final MapCloseAction close;

    static {
        MultiME.classLoaded("MapBackAction");
    }

    MapBackAction(MapScreen owner) {
        close = new MapCloseAction(owner);
    }

    public final void run() {
        close.run();
        Navigator.getInstance().showScreen(0);
    }
}
