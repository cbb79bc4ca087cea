package unnamed;

import multime.MultiME;

/**
 * The unlock entry of a locked room: asks for the room's key, which SendRoomKeyAction sends with the room's index.
 */
final class BuildAction implements Action {

    private final MapScreen owner;
    private final TownCell cell;

    static {
        MultiME.classLoaded("BuildAction");
    }

    BuildAction(MapScreen owner, TownCell cell) {
        this.owner = owner;
        this.cell = cell;
    }

    public final void run() {
        main.game.closeMenu();
        owner.lastIndex = Buildings.get().cells(owner.category).indexOf(cell);
        main.game.inputBox.show(Text.keyPrompt, new SendRoomKeyAction(owner), 0);
    }
}
