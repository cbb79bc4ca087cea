package unnamed;

import multime.MultiME;

/**
 * Buys a catalog item: it becomes the session's pending purchase and the server is asked for it
 * (packet 65 with the item's id). The server's answer, packet 65, applies it.
 */
final class PurchaseAcceptCommand extends DataWriter implements Action {

    private final ItemDef item;

    static {
        MultiME.classLoaded("PurchaseAcceptCommand");
    }

    PurchaseAcceptCommand(ItemDef item) {
        this.item = item;
    }

    public final void run() {
        main.session.pendingPurchase = item;
        open((byte) 65);
        writeShort2(item.id);
        finish();
    }
}
