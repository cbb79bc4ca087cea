package unnamed;

import multime.MultiME;

/**
 * A screen remembered by ScreenStack so that it can be shown again.
 */
public final class ScreenState {

    public final Screen screen;

    static {
        MultiME.classLoaded("ScreenState");
    }

    public ScreenState(Screen screen) {
        this.screen = screen;
    }
}
