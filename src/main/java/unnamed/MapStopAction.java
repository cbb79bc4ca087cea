/*
 * An Action that closes the open menu and then sends a stop request through the RequestSender
 * singleton.
 */
package unnamed;

import multime.MultiME;

final class MapStopAction implements Action {

    static {
        MultiME.classLoaded("ql");
    }

    MapStopAction(MapMenuAction menu) {
    }

    @Override
    public final void run() {
        main.game.closeMenu();
        RequestSender.getInstance().stop();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ql");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
