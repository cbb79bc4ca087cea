package unnamed;

import multime.MultiME;

/**
 * Another player as the server names him: his id and his name.
 */
public final class PlayerInfo {

    public final int id;
    public final String name;

    static {
        MultiME.classLoaded("PlayerInfo");
    }

    public PlayerInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
