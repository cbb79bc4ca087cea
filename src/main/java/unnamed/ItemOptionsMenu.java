package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * The options for another player (the target), shown when the server sends his card: befriend
 * or unfriend him, invite him to a trade, read his record, look up a player by name, reorder the
 * item rows, and one row per item that can be given to him. Back returns to the screen below.
 */
public final class ItemOptionsMenu extends Panel implements Action {

    /** The byte code of the trade invitation. */
    static final byte TRADE = 1;

    /** The id of the player the options are for. */
    public static int target;
    /** The index of the first item row; the options come before them. */
    public final int firstRow;
    /** The item row the reorder popup holds, or null. */
    public Entity heldRow;
    private final Screen previous;

    static {
        MultiME.classLoaded("ItemOptionsMenu");
    }

    ItemOptionsMenu(PlayerInfo player, byte recordId, Vector rows) {
        previous = main.game.currentScreen;
        // The friend tasks keep no screen, so none is handed to them.
        items.addElement(new MenuItem(Texts.addFriendLabel, new LoadGameTask(null, player)));
        items.addElement(new MenuItem(Texts.removeFriendLabel, new SaveGameTask(null, player)));
        items.addElement(new MenuItem(Texts.tradeInviteLabel, new ByteActionCommand(this, TRADE)));
        items.addElement(new MenuItem(Texts.recordLabel, new RecordLoadCommand(RecordCache.storage, recordId)));
        items.addElement(new MenuItem(Texts.findLabel, new NameEntry()));
        if (rows.size() > 0) {
            items.addElement(new MenuItem(Texts.reorderLabel, new ReorderPopup(this)));
        }
        firstRow = items.size();
        for (int i = 0; i < rows.size(); ++i) {
            Entity row = (Entity) rows.elementAt(i);
            row.action = new ItemActionCommand(this, row);
            items.addElement(row);
        }
        setTitle(player.name);
        rightItem = new MenuItem(Strings.backLabel, this);
    }

    /** Shows the card of the selected player (GameScreen.selectedPlayer) with its item rows. */
    static void open(byte recordId, Vector rows) {
        target = GameScreen.selectedPlayer.id;
        new ItemOptionsMenu(GameScreen.selectedPlayer, recordId, rows).show();
    }

    public final void init() {
        width = main.game.screenWidth - 20;
        x = 10;
        setRows(items.size() < 6 ? items.size() : 6);
        y = (main.game.height - height) / 2;
        setActive(true);
    }

    /** Back to the screen the card was opened over. */
    public final void run() {
        previous.show();
    }

    public final Entity getRow(int index) {
        return (Entity) items.elementAt(index);
    }

    /** Holds the row, or with a row already held, moves the held row to this row's place. */
    public final void moveRow(Entity row) {
        if (heldRow == null) {
            heldRow = row;
            row.held = true;
            return;
        }
        int index = items.indexOf(row);
        items.removeElement(heldRow);
        items.insertElementAt(heldRow, index);
    }
}
