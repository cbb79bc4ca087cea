package unnamed;

import multime.MultiME;

/**
 * A record the server keeps for something of the player's: its id, its progress (0 to 100) and
 * a note.
 */
public class Task {

    public int id;
    public int progress;
    public String note = "";

    static {
        MultiME.classLoaded("Task");
    }
}
