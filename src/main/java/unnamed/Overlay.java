package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A short text shown over a piece for 60 ticks: the piece moves it along each tick and drops it
 * once it is finished.
 */
public final class Overlay {

    private final String text;
    private int x;
    private int y;
    private int age;

    static {
        MultiME.classLoaded("Overlay");
    }

    public Overlay(String text) {
        this.text = text;
    }

    public final void moveTo(int x, int y) {
        this.x = x;
        this.y = y;
        ++age;
    }

    public final boolean isFinished() {
        return age >= 60;
    }

    public final void paint(Graphics g) {
        main.game.smallFont.drawString(g, text, x * Metrics.scale, y * Metrics.scale, 2);
    }
}
