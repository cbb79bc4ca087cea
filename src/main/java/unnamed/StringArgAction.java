/*
 * Shows a fixed text on a town screen through TownScreen.showText; both are fixed at construction.
 */
package unnamed;

import multime.MultiME;

final class StringArgAction implements Action
{
    private TownScreen town;
    private final String text;

    StringArgAction(final TownScreen town, final String text) {
        this.town=town;
        this.text = text;
    }

    @Override
    public final void run() {
        // Same showText call as PlaceAction, but without dispatching an order first.
        TownScreen.showText(town, text);
    }

    static {
        MultiME.classLoaded("uk");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("uk");
    }
}
