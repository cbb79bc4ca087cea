package unnamed;

import multime.MultiME;

/**
 * The stage of the game's flow (4 in the lobby, 5 at the table), the lobby's loading and the hand
 * over from the lobby to the table.
 */
public final class GameFlow {

    public static int state;
    /** True once the lobby's maps arrived after its players. */
    public static boolean loaded;
    /** The game that the lobby started, shown at the table. */
    public static int gameId;

    static {
        MultiME.classLoaded("GameFlow");
    }

    /** A lobby packet is taken only when it names the present stage and the selected game. */
    public static boolean acceptHeader(byte stage, byte game) {
        return stage == state && game == GameManager.selectedGame;
    }

    public static void beginLoading() {
        loaded = false;
        main.game.showLoading(Strings.loadingText);
    }

    public static void endLoading() {
        main.game.closeDialog();
    }

    /** Shows the start text and gives the packets back to the table (TablePacketHandler) from the lobby. */
    public static void startGame(int id, String text) {
        state = 5;
        gameId = id;
        main.game.showNotice(text, null);
        TablePacketHandler.register();
    }
}
