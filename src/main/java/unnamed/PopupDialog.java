package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A message that the server shows as the active dialog. OK closes it (PopupCloseAction); hide (PopupDismissAction) hides it and
 * runs the shared closeAction, and a hidden dialog is taken off at the next tick.
 */
public final class PopupDialog extends Popup {

    /** Run after a dialog hides, when set. */
    public static Action closeAction;
    public boolean active;
    private final String text;

    static {
        MultiME.classLoaded("PopupDialog");
    }

    private PopupDialog(String text) {
        this.text = text;
        leftItem = new MenuItem(Strings.okLabel, new PopupCloseAction(this));
        rightItem = new MenuItem(Texts.hideLabel, new PopupDismissAction(this));
    }

    public static void open(String text) {
        PopupDialog dialog = new PopupDialog(text);
        dialog.visible = dialog.active = true;
        main.app.activeDialog = dialog;
    }

    static void close(PopupDialog dialog) {
        dialog.visible = false;
        dialog.active = false;
        dialog.close();
    }

    public final void update() {
        if (!active) {
            close();
            return;
        }
        super.update();
    }

    /** The text, wrapped, in a window across the middle of the screen. */
    public final void paint(Graphics g) {
        if (!visible) {
            return;
        }
        main.app.dimBackground(g);
        Vector lines = main.app.font.wrap(text, main.app.width - 40);
        int height = lines.size() * lineHeight + 16;
        int top = (main.app.height - height) / 2;
        main.app.skin.drawPanel(g, 10, top, main.app.width - 20, height, 0);
        for (int i = 0; i < lines.size(); ++i) {
            main.app.font.drawString(g, (String) lines.elementAt(i), main.app.centerX, top + 8 + i * lineHeight, 2);
        }
        super.paint(g);
    }
}
