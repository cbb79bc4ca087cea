package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * The background of the game grid: a plain gradient and the logo image.
 */
public final class Backdrop {

    private Image logo;

    static {
        MultiME.classLoaded("Backdrop");
    }

    public final void paint(Graphics g) {
        int h = main.game.screenHeight;
        for (int y = 0; y < h; y += 4) {
            g.setColor(0x10 + y * 0x30 / h, 0x40 + y * 0x50 / h, 0x80 + y * 0x40 / h);
            g.fillRect(0, y, main.game.screenWidth, 4);
        }
    }

    /** Draws the logo centred on x with its top at y. */
    public final void paintLogo(Graphics g, int x, int y) {
        if (logo == null) {
            logo = ImageLoader.load("logo");
        }
        g.drawImage(logo, x, y, Graphics.TOP | Graphics.HCENTER);
    }
}
