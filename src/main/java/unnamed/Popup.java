package unnamed;

import multime.MultiME;

/**
 * A screen shown over the current one while visible.
 */
public class Popup extends Screen {

    public boolean visible;

    static {
        MultiME.classLoaded("Popup");
    }
}
