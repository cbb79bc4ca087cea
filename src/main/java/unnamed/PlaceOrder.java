package unnamed;

import multime.MultiME;

/**
 * An order to place a structure of a type at a position (pixels, 24 per tile) of the town.
 */
public final class PlaceOrder {

    public final int action;
    public final int x;
    public final int y;
    public final int amount;
    public final short typeId;

    static {
        MultiME.classLoaded("PlaceOrder");
    }

    public PlaceOrder(int action, int x, int y, int amount, short typeId) {
        this.action = action;
        this.x = x;
        this.y = y;
        this.amount = amount;
        this.typeId = typeId;
    }
}
