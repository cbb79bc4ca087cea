package unnamed;

import multime.MultiME;

/**
 * The game's network: its one connection.
 */
public final class Network {

    public static final Connection connection = Connection.getInstance();

    static {
        MultiME.classLoaded("Network");
    }
}
