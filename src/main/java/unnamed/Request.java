package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * A friend request from the selected player (GameScreen.selectedPlayer), answered by its id.
 */
public final class Request {

    public final int requestId;

    static {
        MultiME.classLoaded("Request");
    }

    public Request(int requestId) {
        this.requestId = requestId;
    }

    /** Asks the player: accept answers code 1 (AcceptRequestTask), decline code 2 (DeclineRequestTask). */
    public final void show() {
        Vector choices = new Vector();
        // The tasks keep no screen, so none is handed to them.
        choices.addElement(new MenuItem(Texts.acceptLabel, new Engine.CloseAction(0, new AcceptRequestTask(null, this))));
        choices.addElement(new MenuItem(Texts.declineLabel, new Engine.CloseAction(0, new DeclineRequestTask(null, this))));
        main.game.dialog.open(GameScreen.selectedPlayer.name + Texts.friendRequestText, new MenuItem("", null), choices);
        main.game.activeDialog = main.game.dialog;
    }
}
