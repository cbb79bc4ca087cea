/*
 * Dispatches a PlaceOrder for a structure type at the town cursor, then shows a text on the town
 * screen.
 */
package unnamed;

import multime.MultiME;

final class PlaceAction implements Action
{
    private TownScreen town;
    private final Structure structure;
    private final String text;

    PlaceAction(final TownScreen town, final Structure structure, final String text) {
        this.town=town;
        this.structure = structure;
        this.text = text;
    }

    @Override
    public final void run() {
        // Cursor cells map to positions 24 units apart: cursor (3, 5) gives (72, 120); the order's
        // first and fourth arguments are both 1.
        final PlaceOrder order = new PlaceOrder(1, TownScreen.getCursorX(this.town) * 24, TownScreen.getCursorY(this.town) * 24, 1, structure.typeId);
        Dispatcher.get().dispatch(order);
        // The text is shown after the order is dispatched.
        TownScreen.showText(this.town, this.text);
    }

    static {
        MultiME.classLoaded("uu");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("uu");
    }
}
