package unnamed;

import multime.MultiME;

/**
 * Game-wide state: the game chosen on the grid, the menu item that every room menu shares (the
 * settings), and the sound of a jump.
 */
public final class GameManager {

    private static GameManager instance;
    public static byte selectedGame = -1;
    public final MenuItem sharedItem;

    static {
        MultiME.classLoaded("GameManager");
    }

    private GameManager() {
        sharedItem = new MenuItem(Strings.settingsLabel, new Engine.OpenSettings());
    }

    public static GameManager getInstance() {
        if (instance == null) {
            instance = new GameManager();
        }
        return instance;
    }

    public final void onJump() {
        main.game.sound.play(3);
    }
}
