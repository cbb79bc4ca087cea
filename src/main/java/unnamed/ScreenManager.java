package unnamed;

import multime.MultiME;

/**
 * Shows a screen in a slot of the display; slot 0 is the current screen.
 */
public final class ScreenManager {

    static {
        MultiME.classLoaded("ScreenManager");
    }

    public static void setScreen(int slot, Screen screen) {
        if (slot == 0) {
            screen.show();
        } else {
            main.game.overlay = screen;
        }
    }
}
