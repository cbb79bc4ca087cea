package unnamed;

import multime.MultiME;

/**
 * One room of the room grid: its frame in MapScreen.tileSet, name, lock, table count with its note,
 * whether the player is in it, and its level.
 */
public final class TownCell {

    public int sprite;
    public String name;
    public boolean locked;
    public int count;
    public String note;
    public boolean highlighted;
    public int level;

    static {
        MultiME.classLoaded("TownCell");
    }
}
