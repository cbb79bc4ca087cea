package unnamed;

import multime.MultiME;

/**
 * A building the town can place: its type sent with the order, its icon, the town mode that lists
 * it, its name and a short description.
 */
public final class Structure {

    public short typeId;
    public short iconId;
    public byte category;
    public String name;
    public String info;

    static {
        MultiME.classLoaded("Structure");
    }
}
