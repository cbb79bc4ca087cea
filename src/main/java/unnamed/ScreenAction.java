/*
 * Forwards each run to TownScreen.handleAction for the town screen given at construction.
 */
package unnamed;

import multime.MultiME;

final class ScreenAction implements Action
{
    private TownScreen town;
    
    /**
     * The town screen is the only state kept; run takes no other input.
     */
    ScreenAction(final TownScreen town) {
        this.town=town;
    }

    @Override
    public final void run() {
        TownScreen.handleAction(town);
    }

    static {
        MultiME.classLoaded("us");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("us");
    }
}
