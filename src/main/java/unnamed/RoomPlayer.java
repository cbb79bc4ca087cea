/*
 * A plain record for a player in a room. The constructor sets roomId and tableId to -1 and
 * allocates two stats, three items and a 3 by 12 slot grid; other fields stay zero or null.
 */
package unnamed;

import multime.MultiME;

public final class RoomPlayer {

    public byte typeA, level, status;
    public int score;
    public int[] stats;
    public short wins, losses, roomId, tableId;
    public short[] items;
    public byte[][] slots;
    public String name, title;

    static {
        MultiME.classLoaded("ra");
    }

    public RoomPlayer() {
        this.stats = new int[2];
        this.roomId = -1;
        this.tableId = -1;
        this.items = new short[3];
        this.slots = new byte[3][12];
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ra");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
