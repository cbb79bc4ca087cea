/*
 * Sends a resource's id together with the current screen's selected index.
 */
package unnamed;

import multime.MultiME;

final class ViewAction implements Action
{
    private final Resource resource;

    /**
     * The Game argument is not stored; only the resource is kept, for its id.
     */
    ViewAction(final Game game, final Resource resource) {
        this.resource = resource;
    }

    @Override
    public final void run() {        
        // With no current screen, -1 is sent in place of an index.
        if (Game.currentScreen != null) {
            Commands.get().sendTo(resource.id, Game.currentScreen.selectedIndex);
        }
        else {
            Commands.get().sendTo(resource.id, -1);
        }
    }

    static {
        MultiME.classLoaded("uv");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("uv");
    }
}
