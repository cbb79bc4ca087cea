package unnamed;

import multime.MultiME;

/**
 * The player's settings. Each flag is 0 for on and 1 for off: music, background, sound and
 * vibration, in that order.
 */
public final class GameSettings {

    private static GameSettings instance;
    public byte[] flags = new byte[4];

    static {
        MultiME.classLoaded("GameSettings");
    }

    public static GameSettings getInstance() {
        if (instance == null) {
            instance = new GameSettings();
        }
        return instance;
    }

    public final void toggleMusic() {
        flags[0] ^= 1;
    }

    public final void toggleBackground() {
        flags[1] ^= 1;
    }

    public final void toggleSound() {
        flags[2] ^= 1;
    }

    public final void toggleVibration() {
        flags[3] ^= 1;
        if (flags[3] == 0) {
            main.game.display.vibrate(200);
        }
    }
}
