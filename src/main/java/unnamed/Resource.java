package unnamed;

import multime.MultiME;

/**
 * A resource of a running game: its id for the server, its icon and its name.
 */
public final class Resource {

    public int id;
    public short imageIndex;
    public String label;

    static {
        MultiME.classLoaded("Resource");
    }
}
