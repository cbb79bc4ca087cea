package unnamed;

import multime.MultiME;

/**
 * A row of a town's inventory: the server's record (Task) of one item, by the item's id.
 */
public class InventoryEntry extends Task {

    public int itemId;

    static {
        MultiME.classLoaded("InventoryEntry");
    }
}
