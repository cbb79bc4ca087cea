/*
 * An Action that hides and deactivates its PopupDialog, then runs the shared static
 * PopupDialog.closeAction if one is set, so that action sees the dialog already hidden.
 */
package unnamed;

import multime.MultiME;

final class PopupDismissAction implements Action {

    private PopupDialog owner;

    static {
        MultiME.classLoaded("qx");
    }

    PopupDismissAction(PopupDialog screen) {
        this.owner = screen;
    }

    @Override
    public final void run() {
        this.owner.visible = false;
        this.owner.active = false;
        if (PopupDialog.closeAction != null) {
            PopupDialog.closeAction.run();
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qx");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
