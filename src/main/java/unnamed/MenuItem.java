package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A labelled entry of a menu, a soft key or a dialog. Subclasses draw an icon in paint and write
 * tooltip lines in showInfo.
 */
public class MenuItem {

    public String label;
    public Action action;

    static {
        MultiME.classLoaded("MenuItem");
    }

    public MenuItem(String label, Action action) {
        this.label = label;
        this.action = action;
    }

    /** Draws the entry's icon at x, y, centred on it or from its corner as the entry places it; plain entries have none. */
    public void paint(Graphics g, int x, int y) {
    }

    public void showInfo() {
    }

    public void run() {
        if (action != null) {
            action.run();
        }
    }
}
