package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import multime.MultiME;

/**
 * Text input on the phone's own text box. OK keeps the text, returns to the game and runs the
 * caller's action; cancel only returns.
 */
public final class InputDialog implements CommandListener {

    private final TextBox box = new TextBox("", "", 64, TextField.ANY);
    private final Command ok = new Command(Strings.okLabel, Command.OK, 1);
    private final Command cancel = new Command(Strings.cancelLabel, Command.CANCEL, 2);
    private Action action;
    private String text = "";

    static {
        MultiME.classLoaded("InputDialog");
    }

    public InputDialog() {
        box.addCommand(ok);
        box.addCommand(cancel);
        box.setCommandListener(this);
    }

    /** Asks for text under the prompt; mode is the TextField constraint (ANY, NUMERIC, ...). */
    public final void open(String prompt, Action action, int mode) {
        this.action = action;
        text = "";
        box.setTitle(prompt);
        box.setConstraints(mode);
        box.setString("");
        main.game.display.setCurrent(box);
    }

    public final void show(String prompt, Action action, int mode) {
        open(prompt, action, mode);
    }

    public final String getText() {
        return text;
    }

    public final void commandAction(Command command, Displayable displayable) {
        main.game.display.setCurrent(main.game.canvas);
        if (command == ok) {
            text = box.getString();
            if (action != null) {
                action.run();
            }
        }
    }
}
