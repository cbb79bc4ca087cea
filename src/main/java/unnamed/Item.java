package unnamed;

import java.util.Hashtable;

import multime.MultiME;

/**
 * An item the server has sent: its unique id, its type and its name. ItemData.getItem finds it by
 * the id that inventory entries use.
 */
public class Item {

    /** Items by id (Integer), as the inventory packet registers them. */
    static final Hashtable byId = new Hashtable();

    public int uid;
    public byte type;
    public String name = "";

    static {
        MultiME.classLoaded("Item");
    }
}
