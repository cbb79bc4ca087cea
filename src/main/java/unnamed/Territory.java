package unnamed;

import multime.MultiME;

/**
 * The territory on the map: its owner, the border columns left and right of its walkable band,
 * and the delivery of what the chaser caught.
 */
public final class Territory {

    public static int ownerId = -1;
    public static int leftTiles;
    public static int rightTiles;

    static {
        MultiME.classLoaded("Territory");
    }

    /** The catch is over: the chaser may catch again. */
    public static void reset() {
        TargetSprite.engaged = false;
    }

    /** Tells the server (packet 86) that the chaser delivered the caught id; nothing is left to deliver. */
    public static void deliver(short caughtId, int chaserId) {
        MapClient.getInstance().sendPiece((byte) 86, caughtId, chaserId);
        TargetSprite.lastId = -1;
    }
}
