package unnamed;

import multime.MultiME;

/**
 * A catalog item that has a level: a tool.
 */
public class ToolData extends ItemData {

    public byte level;

    static {
        MultiME.classLoaded("ToolData");
    }
}
