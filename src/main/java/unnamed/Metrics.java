package unnamed;

import javax.microedition.lcdui.Font;

import multime.MultiME;

/**
 * The screen scale and text metrics, held once. UiMetrics, Layout and ScreenInfo name the same
 * values, and screens reach them through Screen.
 */
public class Metrics {

    public static int scale = 1;
    public static int lineHeight;
    public static int fontHeight;
    public static int titleOffset;
    public static int textOffsetX;

    static {
        MultiME.classLoaded("Metrics");
    }

    /** Scale 2 from 480 px wide; the line height follows the phone's medium font. */
    public static void setup(int screenWidth) {
        scale = screenWidth >= 480 ? 2 : 1;
        fontHeight = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM).getHeight();
        lineHeight = fontHeight + 2;
        titleOffset = 4 * scale;
        textOffsetX = 0;
    }
}
