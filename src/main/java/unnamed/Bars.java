package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Draws the bars of gauges: a filled rectangle of one colour.
 */
public final class Bars {

    static {
        MultiME.classLoaded("Bars");
    }

    public static void drawBar(int x, int y, int width, int height, int color, Graphics g) {
        g.setColor(color);
        g.fillRect(x, y, width, height);
    }
}
