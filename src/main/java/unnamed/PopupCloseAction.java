/*
 * An Action that closes the PopupDialog it was built with, through the static PopupDialog.close.
 */
package unnamed;

import multime.MultiME;

final class PopupCloseAction implements Action {

    private PopupDialog owner;

    static {
        MultiME.classLoaded("rd");
    }

    PopupCloseAction(PopupDialog screen) {
        this.owner = screen;
    }

    @Override
    public final void run() {
        PopupDialog.close(this.owner);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rd");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
