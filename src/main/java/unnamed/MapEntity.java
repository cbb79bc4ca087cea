package unnamed;

import multime.MultiME;

/**
 * A thing drawn at a map position; the same as a GamePiece.
 */
public class MapEntity extends GamePiece {

    static {
        MultiME.classLoaded("MapEntity");
    }
}
