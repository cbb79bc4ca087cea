/*
 * Fixes the town screen's anchor at the current cursor cell, then shows the mode and text carried
 * over from the ScreenInitAction that created this action.
 */
package unnamed;

import multime.MultiME;

final class ScreenRefreshAction implements Action
{
    /**
     * Kept so that run reaches the town screen through owner.town.
     */
    private ScreenInitAction owner;
    private final int mode;
    private final String text;

    ScreenRefreshAction(final ScreenInitAction owner, final int mode, final String text) {
        this.owner = owner;
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final void run() {
        // Both anchors are set before showMode runs, so it sees the new anchor.
        TownScreen.setAnchorX(owner.town, TownScreen.getCursorX(owner.town));
        TownScreen.setAnchorY(owner.town, TownScreen.getCursorY(owner.town));
        TownScreen.showMode(owner.town, mode, text);
    }

    static {
        MultiME.classLoaded("uo");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("uo");
    }
}
