package unnamed;

import multime.MultiME;

/**
 * The room grid's left soft key: opens the room menu (qm).
 */
final class MapMenuAction implements Action {

    private final MapScreen owner;

    static {
        MultiME.classLoaded("MapMenuAction");
    }

    MapMenuAction(MapScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        new qm(owner).run();
    }
}
