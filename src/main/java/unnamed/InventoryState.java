package unnamed;

import multime.MultiME;

/**
 * The version of the player's belongings: it goes up with each change, so a screen can tell
 * whether what it read is still current.
 */
public class InventoryState {

    private static InventoryState instance;
    public int version;

    static {
        MultiME.classLoaded("InventoryState");
    }

    public static InventoryState getInstance() {
        if (instance == null) {
            instance = new InventoryState();
        }
        return instance;
    }
}
