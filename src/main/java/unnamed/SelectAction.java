/*
 * Runs the tooltip's centre action, then selects a stored index on the current screen through
 * MapSelector.
 */
package unnamed;

import multime.MultiME;

final class SelectAction implements Action
{
    private final short index;

    SelectAction(final Scene scene, final short index) {
        this.index = index;
    }

    @Override
    public final void run() {
        // The centre action runs first, and Tooltip.get().centerItem must be non-null at this
        // point.
        Tooltip.get().centerItem.action.run();
        MapSelector.get().select(main.instance.currentScreen, index);
    }

    static {
        MultiME.classLoaded("vc");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("vc");
    }
}
