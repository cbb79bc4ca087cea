/*
 * An Action tied at construction to one options screen; running it sets that screen's confirmed
 * state to true.
 */
package unnamed;

import multime.MultiME;

final class OptionsConfirmAction implements Action {

    /**
     * Set once by the constructor and never changed, so every run acts on the same screen.
     */
    private OptionsScreen owner;

    static {
        MultiME.classLoaded("qy");
    }

    OptionsConfirmAction(OptionsScreen screen) {
        this.owner = screen;
    }

    @Override
    public final void run() {
        // Marks the owning options screen as confirmed through a static setter.
        OptionsScreen.setConfirmed(this.owner, true);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qy");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
