package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The tooltip bar over the screen: a strip of entry icons and the lines that the shown entry
 * writes. Keys 4 and 6 or a tap move the shown index, fire runs the shown entry's action, the
 * centre item (close) takes the bar off.
 */
public final class Tooltip extends Screen implements Action {

    public static boolean visible;
    /** The index of the entry whose lines are shown. */
    public static int index;
    public static int iconSize = 32 * Metrics.scale;
    private static final Vector lines = new Vector();
    private static Tooltip instance;
    private Vector entries = new Vector();

    static {
        MultiME.classLoaded("Tooltip");
    }

    public static Tooltip get() {
        if (instance == null) {
            instance = new Tooltip();
        }
        return instance;
    }

    private Tooltip() {
        centerItem = new MenuItem(Strings.closeLabel, this);
    }

    /** Shows the entries over the current screen, the first one shown. */
    public final void open(Vector entries) {
        this.entries = entries;
        index = 0;
        visible = true;
        main.game.overlay = this;
    }

    public static void clear() {
        lines.removeAllElements();
    }

    public static void addLine(String line) {
        lines.addElement(line);
    }

    /** Closes the bar. */
    public final void run() {
        visible = false;
        close();
    }

    public final void update() {
        if (main.game.isKeyPressed(4) && index > 0) {
            --index;
        } else if (main.game.isKeyPressed(6) && index < entries.size() - 1) {
            ++index;
        } else if (main.game.pointerPressed && main.game.pointerY >= top() && main.game.pointerY < top() + iconSize) {
            int slot = (main.game.pointerX - left()) / iconSize;
            main.game.consumePointer();
            if (slot >= 0 && slot < entries.size()) {
                index = slot;
            }
        }
        MenuItem shown = entries.size() > 0 ? (MenuItem) entries.elementAt(index) : null;
        if (main.game.isKeyPressed(5) && shown != null && shown.action != null) {
            main.game.keyStates[5] = false;
            shown.run();
            return;
        }
        clear();
        for (int i = 0; i < entries.size(); ++i) {
            ((MenuItem) entries.elementAt(i)).showInfo();
        }
        super.update();
    }

    private int top() {
        return main.game.height - iconSize - 8 - lines.size() * lineHeight;
    }

    /** The strip's left edge, moved left so that the shown icon stays on screen. */
    private int left() {
        int over = (index + 1) * iconSize + 8 - main.game.screenWidth;
        return 4 - (over > 0 ? over : 0);
    }

    public final void paint(Graphics g) {
        int y = top();
        main.game.skin.drawPanel(g, 0, y - 4, main.game.screenWidth, main.game.height - y + 4, 0);
        for (int i = 0; i < entries.size(); ++i) {
            int x = left() + i * iconSize;
            if (i == index) {
                WindowFrame.fillBar(x, y, iconSize, iconSize, 0xE0C080, g);
            }
            ((MenuItem) entries.elementAt(i)).paint(g, x, y);
        }
        for (int i = 0; i < lines.size(); ++i) {
            main.game.font.drawString(g, (String) lines.elementAt(i), 6, y + iconSize + 2 + i * lineHeight, 0);
        }
        // The bar's soft keys replace the screen's.
        g.setColor(0);
        g.fillRect(0, main.game.height, main.game.screenWidth, main.game.barHeight);
        super.paint(g);
    }
}
