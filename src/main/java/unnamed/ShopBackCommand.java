package unnamed;

import multime.MultiME;

/**
 * Leaves the shop screen for the screen it was opened from: its parent screen, else the screen
 * under the menu panel.
 */
final class ShopBackCommand implements Action {

    private final ItemListScreen screen;

    static {
        MultiME.classLoaded("ShopBackCommand");
    }

    ShopBackCommand(ItemListScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        Screen parent = ItemListScreen.getParentScreen(screen);
        ItemListScreen.clearParentScreen(screen, null);
        if (parent == null) {
            parent = MenuPanel.parentMenu;
        }
        parent.show();
    }
}
