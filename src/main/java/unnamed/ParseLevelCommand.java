package unnamed;

import multime.MultiME;

/**
 * The entry that MapScreen.openAfterLoad adds: asks for a room number, which qn reads.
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
        main.game.inputBox.show(Text.roomNumberPrompt, new qn(owner), 2);
    }
}
