package unnamed;

import multime.MultiME;

/**
 * Declines a price question: no purchase waits for the server.
 */
final class PurchaseCancelCommand implements Action {

    static {
        MultiME.classLoaded("PurchaseCancelCommand");
    }

    PurchaseCancelCommand(ItemDef item) {
    }

    public final void run() {
        main.session.pendingPurchase = null;
    }
}
