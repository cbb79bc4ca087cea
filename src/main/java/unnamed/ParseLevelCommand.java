package unnamed;

import multime.MultiME;

/**
 * The entry that MapScreen.openAfterLoad adds: asks for a room number, which RoomNumberAction reads.
 */
final class ParseLevelCommand implements Action {

    private final MapScreen owner;

    static {
        MultiME.classLoaded("ParseLevelCommand");
    }

    ParseLevelCommand(MapScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        main.game.inputBox.show(Text.roomNumberPrompt, new RoomNumberAction(owner), 2);
    }
}
