/*
 * An Action that closes the open menu and then opens the lobby for the current session player's
 * id.
 */
package unnamed;

import multime.MultiME;

final class OpenLobbyAction implements Action {

    static {
        MultiME.classLoaded("qq");
    }

    OpenLobbyAction(MapMenuAction menu) {
    }

    @Override
    public final void run() {
        main.game.closeMenu();
        Navigator.getInstance().openLobby(main.session.player.id);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qq");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
