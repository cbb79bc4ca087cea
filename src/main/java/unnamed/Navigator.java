package unnamed;

import multime.MultiME;

/**
 * Opens the game's main screens by number: 0 the game grid, 3 the room grid of the selected game.
 */
public final class Navigator {

    private static Navigator instance;

    static {
        MultiME.classLoaded("Navigator");
    }

    public static Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    public final void showScreen(int id) {
        if (id == 3) {
            // The rooms are those of the game selected on the game grid; GameMenu.selectItem stores it in
            // GameManager only after this call.
            MapScreen screen = MapScreen.getInstance();
            screen.category = (byte) GameMenu.getInstance().selected;
            screen.setItems(Buildings.get().cells(screen.category));
            screen.show();
        } else {
            GameMenu.getInstance().show();
        }
    }

    /** Opens the lobby for the player with the given id. */
    public final void openLobby(int playerId) {
        ServerPacketHandler.initGame();
    }
}
