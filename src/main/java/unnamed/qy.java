package unnamed;

import multime.MultiME;

final class qy implements Action {

    private OptionsScreen owner;

    static {
        MultiME.classLoaded("qy");
    }

    qy(OptionsScreen screen) {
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
