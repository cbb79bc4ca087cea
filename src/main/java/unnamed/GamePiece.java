package unnamed;

import multime.MultiME;

/**
 * A thing placed on the map: its id, its category and its position in unscaled pixels.
 */
public class GamePiece extends BaseWidget {

    public int id;
    public byte category;
    public int posX;
    public int posY;

    static {
        MultiME.classLoaded("GamePiece");
    }
}
