package unnamed;

import multime.MultiME;

/**
 * The player's setting for one entry of the selection dialog: its flag, 0 off or 1 on.
 */
public final class PlayerData {

    public int state;

    static {
        MultiME.classLoaded("PlayerData");
    }
}
