package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

/**
 * An item or a card as the server lists it: its id, how many the player holds and its name.
 */
public final class ItemEntry {

    public int id;
    public int count;
    public String name;

    static {
        MultiME.classLoaded("ItemEntry");
    }

    /** Reads the id (short), the count (short) and the name (UTF). */
    public ItemEntry(DataInputStream in) throws IOException {
        id = in.readShort();
        count = in.readShort();
        name = in.readUTF();
    }
}
