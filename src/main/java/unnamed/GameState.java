package unnamed;

import multime.MultiME;

/**
 * What the screens and dialogs of a game share: the player's cards in their current order (the
 * card screen reorders them in place) and the piece selected on the map.
 */
public final class GameState {

    /** The cards as the server dealt them, in the order the player set. */
    public static ItemEntry[] cards = new ItemEntry[0];
    /** The selected piece, or null. */
    public static GamePiece selectedObject;

    static {
        MultiME.classLoaded("GameState");
    }
}
