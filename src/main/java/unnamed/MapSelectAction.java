package unnamed;

import multime.MultiME;

/**
 * The room grid's right soft key: chooses the selected room (MapScreen.onSelect).
 */
final class MapSelectAction implements Action {

    private MapScreen owner;

    static {
        MultiME.classLoaded("qp");
    }

    MapSelectAction(MapScreen screen) {
        this.owner = screen;
    }

    @Override
    public final void run() {
        // Forwards to the owning map screen's select handler and keeps no state of its own.
        this.owner.onSelect();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
