package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Abstract base class for UI widgets.
 * <p>
 * Provides {@code update()} and {@code paint()} methods, and layout properties: {@code width} and {@code height}.
 */
public abstract class BaseWidget
{
    public int width;
    public int height;
    public byte flags;
    public short extra;
    public static int defaultSize;

    public BaseWidget() {
        flags = 0;
        extra = 0;
    }

    public void update() {
    }

    public void paint(final Graphics graphics) {
    }

    static {
        MultiME.classLoaded("vb");
        // Metrics.scale is copied when the class loads. The cleaning routine sets defaultSize to 0
        // and the clone routine copies the scale again.
        BaseWidget.defaultSize = Metrics.scale;
    }

    public static void staticSuperCleaningRoutine() {
        BaseWidget.defaultSize = 0;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("vb");
        BaseWidget.defaultSize = Metrics.scale;
    }
}
