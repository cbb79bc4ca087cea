/*
 * An Action whose run has no effect, so invoking it leaves all state as it was.
 */
package unnamed;

import multime.MultiME;

final class OptionsIgnoreAction implements Action {

    static {
        MultiME.classLoaded("qz");
    }

    OptionsIgnoreAction(OptionsScreen screen) {
    }

    @Override
    public final void run() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qz");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
