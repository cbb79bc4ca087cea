package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Draws windows, panels, bars and side arrows in plain colours. One shared frame also holds the
 * title and size of the window that setup prepares.
 */
public final class WindowFrame {

    private static WindowFrame instance;
    /** Fill and border colour of a window. */
    public static int[] colors = { 0xF4F1E0, 0x6B4A2B };
    public static int titleHeight = 16;
    public String title = "";
    public int width;
    public int height;
    /** The window's style: 1, the shop's, is dark under its white labels. */
    public int style;

    static {
        MultiME.classLoaded("WindowFrame");
    }

    public static WindowFrame getInstance() {
        if (instance == null) {
            instance = new WindowFrame();
        }
        return instance;
    }

    /** Prepares the shared window, centred on the screen. */
    public final void setup(String title, int width, int height, int style) {
        this.title = title;
        this.width = width;
        this.height = height;
        this.style = style;
    }

    public final void paint(Graphics g) {
        int x = main.canvas.centerX - width / 2;
        int y = main.canvas.centerY - height / 2;
        // Style 1 writes its title above the window, leaving the top row to the shop's money.
        if (style == 1) {
            drawWindow(g, x, y, width, height, colors[1], colors[0], 0);
            main.canvas.titleFont.drawString(g, title, main.canvas.centerX, y - titleHeight - 2, 2);
            return;
        }
        drawTitled(g, title, x, y, width, height);
    }

    /** A window with its title in a bar along its top. */
    public final void drawTitled(Graphics g, String title, int x, int y, int width, int height) {
        drawWindow(g, x, y, width, height, colors[0], colors[1], 0);
        fillBar(x + 1, y + 1, width - 2, titleHeight, colors[1], g);
        main.canvas.titleFont.drawString(g, title, x + width / 2, y + 2, 2);
    }

    public static void fillBar(int x, int y, int width, int height, int color, Graphics g) {
        g.setColor(color);
        g.fillRect(x, y, width, height);
    }

    public final void drawWindow(Graphics g, int x, int y, int width, int height, int fill, int border, int style) {
        fillBar(x, y, width, height, fill, g);
        g.setColor(border);
        g.drawRect(x, y, width - 1, height - 1);
    }

    /** A panel: dark, for the white text drawn on it. */
    public final void drawPanel(Graphics g, int x, int y, int width, int height, int style) {
        drawWindow(g, x, y, width, height, colors[1], colors[0], style);
    }

    /** Loads the panel art of the map screen's view mode: the panels are drawn in plain colours. */
    public final void load(int viewMode) {
    }

    public final int getArrowWidth() {
        return 10 * Metrics.scale;
    }

    /** Draws a left arrow at x and a right arrow width further on, both centred on y. */
    public final void drawSideArrows(Graphics g, int frame, int x, int y, int width) {
        int size = 4 * Metrics.scale;
        g.setColor(colors[1]);
        g.fillTriangle(x, y, x + size, y - size, x + size, y + size);
        g.fillTriangle(x + width, y, x + width - size, y - size, x + width - size, y + size);
    }
}
