/*
 * An Action that shows the loading text and then asks the server to resume the category of the
 * screen owning the given MapMenuAction.
 */
package unnamed;

import multime.MultiME;

final class MapResumeAction implements Action {

    private MapMenuAction owner;

    static {
        MultiME.classLoaded("qk");
    }

    MapResumeAction(MapMenuAction menu) {
        this.owner = menu;
    }

    @Override
    public final void run() {
        main.game.showLoading(Text.loadingText);
        RequestSender.getInstance().resume(this.owner.owner.category);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qk");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
