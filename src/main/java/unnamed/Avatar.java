package unnamed;

import multime.MultiME;

/**
 * A player's figure with its equipment.
 */
public class Avatar {

    static {
        MultiME.classLoaded("Avatar");
    }
}
