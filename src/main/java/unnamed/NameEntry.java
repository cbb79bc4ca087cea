package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The dialog to look a player up by name: OK sends the typed name (ClearNameCommand, NameService)
 * and clears the box for the next one; the server answers with the player's card. Back closes.
 */
public final class NameEntry extends Popup implements Action {

    public static final TextInput input = new TextInput();

    static {
        MultiME.classLoaded("NameEntry");
        input.setMaxLength(20);
        input.setFocused(true);
    }

    NameEntry() {
        leftItem = new MenuItem(Strings.okLabel, new ClearNameCommand(this));
        rightItem = new MenuItem(Strings.backLabel, new Engine.CloseAction(0, null));
    }

    /** Opens the dialog; a key pressed before it does not reach the box. */
    public final void run() {
        main.game.lastKey = 0;
        main.game.activeDialog = this;
    }

    /** The key pressed since the last tick goes to the box, then the soft keys run. */
    public final void update() {
        if (main.game.lastKey != 0) {
            input.keyPressed(main.game.lastKey);
            main.game.lastKey = 0;
        }
        super.update();
    }

    public final void paint(Graphics g) {
        main.game.dimBackground(g);
        input.x = 14;
        input.width = main.game.screenWidth - 28;
        input.y = TradeScreen.drawWindow(g, Texts.namePrompt, input.height + 8);
        input.paint(g);
        paintSoftKeys(g);
    }
}
