package unnamed;

import multime.MultiME;

/**
 * The shop's back key: closes the shop window, leaving the world in view and the screen's own
 * back key (ShopBackCommand), and asks the server for its main menu.
 */
final class ShopExitCommand implements Action {

    private final ItemListScreen screen;

    static {
        MultiME.classLoaded("ShopExitCommand");
    }

    ShopExitCommand(ItemListScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        screen.active = false;
        screen.primaryItem = null;
        screen.secondaryItem = null;
        ItemListScreen.showMainMenu();
    }
}
