package unnamed;

import multime.MultiME;

/**
 * Remembers the current screen and brings a remembered one back.
 */
public final class ScreenStack {

    private static ScreenStack instance;
    /** The current screen; Engine.setScreen keeps it. */
    public Screen current;

    static {
        MultiME.classLoaded("ScreenStack");
    }

    public static ScreenStack getInstance() {
        if (instance == null) {
            instance = new ScreenStack();
        }
        return instance;
    }

    public final ScreenState capture(Screen screen) {
        return new ScreenState(screen);
    }

    /** Shows the remembered screen again unless it is still the current one. */
    public final void restore(ScreenState state) {
        if (state.screen != null && main.game.currentScreen != state.screen) {
            state.screen.show();
        }
    }
}
