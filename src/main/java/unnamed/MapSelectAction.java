package unnamed;

import multime.MultiME;

/**
 * The room grid's right soft key: chooses the selected room (qp runs MapScreen.onSelect).
 */
final class MapSelectAction implements Action {

    private final qp select;

    static {
        MultiME.classLoaded("MapSelectAction");
    }

    MapSelectAction(MapScreen owner) {
        select = new qp(owner);
    }

    public final void run() {
        select.run();
    }
}
