package unnamed;

import multime.MultiME;

/**
 * A player's id and status, as a turn update lists them.
 */
public final class PlayerState {

    public int id;
    public byte status;

    static {
        MultiME.classLoaded("PlayerState");
    }
}
