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

    /** Opens the dialog. */
    public final void run() {
        main.game.activeDialog = this;
    }

    /** The key pressed in this tick goes to the box, then the soft keys run. */
    public final void update() {
        input.keyPressed(main.game.lastKey);
        super.update();
    }

    public final void paint(Graphics g) {
        main.game.dimBackground(g);
        input.x = 14;
        input.width = main.game.screenWidth - 28;
        input.y = TradeScreen.drawWindow(g, Texts.namePrompt, input.height + 8);
        input.paint(g);
    }
}
