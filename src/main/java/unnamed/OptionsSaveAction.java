package unnamed;

import multime.MultiME;

final class OptionsSaveAction implements Action {

    private OptionsScreen owner;

    static {
        MultiME.classLoaded("rb");
    }

    OptionsSaveAction(OptionsScreen screen) {
        this.owner = screen;
    }

    @Override
    public final void run() {
        // The owner's settings are saved first, and only then is the screen closed.
        OptionsScreen.getSettings(this.owner).save();
        this.owner.close();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rb");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
