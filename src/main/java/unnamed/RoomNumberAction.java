/*
 * An Action that parses the input box text into the owner's lastIndex, e.g. "12" gives 12, then
 * calls onOptions; text that fails to parse returns early, leaving lastIndex unchanged.
 */
package unnamed;

import multime.MultiME;

final class RoomNumberAction implements Action {

    private MapScreen owner;

    static {
        MultiME.classLoaded("qn");
    }

    RoomNumberAction(MapScreen screen) {
        this.owner = screen;
    }

    @Override
    public final void run() {
        try {
            this.owner.lastIndex = Integer.parseInt(main.game.inputBox.getText());
        } catch (Exception e) {
            return;
        }
        this.owner.onOptions();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qn");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
