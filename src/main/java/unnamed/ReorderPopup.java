package unnamed;

import multime.MultiME;

/**
 * Reorders the item rows of the item options (list), shown as the dialog over them: keys 2 and 8
 * choose a row, move holds it or moves the held row to the chosen place (ReorderCommand), release
 * lets it go (ReleaseCommand), done closes.
 */
public final class ReorderPopup extends Popup implements Action {

    public final ItemOptionsMenu list;
    private final MenuItem releaseItem;
    private final MenuItem doneItem;

    static {
        MultiME.classLoaded("ReorderPopup");
    }

    ReorderPopup(ItemOptionsMenu list) {
        this.list = list;
        leftItem = new MenuItem(Texts.moveLabel, new ReorderCommand(this));
        releaseItem = new MenuItem(Texts.releaseLabel, new ReleaseCommand(this));
        doneItem = new MenuItem(Texts.doneLabel, new Engine.CloseAction(0, null));
        rightItem = doneItem;
    }

    /** Opens the popup on the list's first item row. */
    public final void run() {
        list.scroll(list.firstRow - list.selectedIndex);
        main.game.activeDialog = this;
    }

    /** Keys 2 and 8 move the list's selection within the item rows; right is release while a row is held. */
    public final void update() {
        int step = main.game.isKeyPressed(2) ? -1 : main.game.isKeyPressed(8) ? 1 : 0;
        int index = list.selectedIndex + step;
        if (index >= list.firstRow && index < list.items.size()) {
            list.scroll(step);
        }
        rightItem = list.heldRow != null ? releaseItem : doneItem;
        super.update();
    }
}
