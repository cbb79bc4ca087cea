/*
 * An Action that closes the given MapScreen through MapScreen.closeAndRefresh, passing the screen
 * it was built with.
 */
package unnamed;

import multime.MultiME;

final class MapCloseAction implements Action {

    private MapScreen owner;

    static {
        MultiME.classLoaded("qo");
    }

    MapCloseAction(MapScreen screen) {
        this.owner = screen;
    }

    @Override
    public final void run() {
        MapScreen.closeAndRefresh(this.owner);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qo");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
