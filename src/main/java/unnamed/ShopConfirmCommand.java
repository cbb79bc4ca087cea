package unnamed;

import multime.MultiME;

/**
 * The shop's confirm key: asks whether to pay the selected item's price.
 */
final class ShopConfirmCommand implements Action {

    private final ItemListScreen screen;

    static {
        MultiME.classLoaded("ShopConfirmCommand");
    }

    ShopConfirmCommand(ItemListScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        int i = ItemListScreen.getSelectedIndex(screen);
        if (i >= 0 && i < screen.entries.size()) {
            ItemListScreen.showItemConfirm((ItemDef) screen.entries.elementAt(i));
        }
    }
}
