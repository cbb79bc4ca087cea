package unnamed;

import multime.MultiME;

/**
 * The room menu's info entry: closes the menu and offers the entry that asks for the number of the
 * room to show (MapScreen.openAfterLoad).
 */
final class InfoCommand implements Action {

    private final MapMenuAction menu;

    static {
        MultiME.classLoaded("InfoCommand");
    }

    InfoCommand(MapMenuAction menu) {
        this.menu = menu;
    }

    public final void run() {
        main.game.closeMenu();
        MapScreen.openAfterLoad(menu.owner);
    }
}
