package unnamed;

import multime.MultiME;

/**
 * The view entry that RoomNumberAction adds: closes the menu, moves the selection to the typed room number and
 * shows that room's details.
 */
final class ViewCommand implements Action {

    private final MapScreen owner;

    static {
        MultiME.classLoaded("ViewCommand");
    }

    ViewCommand(MapScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        main.game.closeMenu();
        // MapScreen.select ignores a number outside the grid, which leaves the selection as it was.
        owner.select(owner.lastIndex, false);
        TownCell cell = (TownCell) Buildings.get().cells(owner.category).elementAt(owner.selectedIndex);
        main.game.showMessage(cell.name + "\n" + Strings.detailLabels[0] + cell.level + ", " + cell.note + (cell.locked ? ", " + Text.lockedText : ""));
    }
}
