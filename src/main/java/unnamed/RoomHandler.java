package unnamed;

import java.io.IOException;
import java.util.Vector;

import multime.MultiME;

/**
 * The players of the player's room (RoomPlayer records), as the table's packets bring them.
 */
public final class RoomHandler {

    public static Vector players = new Vector();

    static {
        MultiME.classLoaded("RoomHandler");
    }

    /** Forgets the room's players. */
    public static void reset() {
        players = new Vector();
    }

    /** Packet 51: the room's players, shown at the table. */
    public static void handle(Packet packet) throws IOException {
        players = Connection.readPlayers(packet);
        GameController.getInstance().show();
    }
}
