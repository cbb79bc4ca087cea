package unnamed;

import multime.MultiME;

/**
 * One of the lobby's seats: 0 is free, any other value is taken.
 */
public final class PlayerSlot {

    public final byte state;

    static {
        MultiME.classLoaded("PlayerSlot");
    }

    public PlayerSlot(byte state) {
        this.state = state;
    }
}
