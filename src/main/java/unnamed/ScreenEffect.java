package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * An effect drawn over the current screen, such as the weather. Each new effect joins the list of
 * shown effects; remove takes it off, and stopping asks it to end by itself.
 */
public abstract class ScreenEffect {

    /** True while any effect is shown. */
    public static boolean active;
    private static final Vector effects = new Vector();
    public boolean stopping;

    static {
        MultiME.classLoaded("ScreenEffect");
    }

    protected ScreenEffect() {
        effects.addElement(this);
        active = true;
    }

    public abstract void update();

    public abstract void paint(Graphics g);

    public void remove() {
        effects.removeElement(this);
        active = effects.size() > 0;
    }

    public static void updateAll() {
        for (int i = effects.size() - 1; i >= 0; --i) {
            if (i < effects.size()) {
                ((ScreenEffect) effects.elementAt(i)).update();
            }
        }
    }

    public static void paintAll(Graphics g) {
        for (int i = 0; i < effects.size(); ++i) {
            ((ScreenEffect) effects.elementAt(i)).paint(g);
        }
    }

    /** Asks every shown effect to end by itself. */
    public static void stopAll() {
        for (int i = 0; i < effects.size(); ++i) {
            ((ScreenEffect) effects.elementAt(i)).stopping = true;
        }
    }

    /** Every shown effect lets go of the images it loaded. */
    public static void release() {
        for (int i = 0; i < effects.size(); ++i) {
            ((ScreenEffect) effects.elementAt(i)).releaseImages();
        }
    }

    /** Every shown effect loads its images again. */
    public static void reload() {
        for (int i = 0; i < effects.size(); ++i) {
            ((ScreenEffect) effects.elementAt(i)).reloadImages();
        }
    }

    protected void releaseImages() {
    }

    protected void reloadImages() {
    }
}
