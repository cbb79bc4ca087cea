package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A game font. It draws with the phone's own font, so text shows without font art. Anchors 0, 1
 * and 2 put x at the left, right or centre of the text, with y at its top.
 */
public final class BitmapFont {

    public final Font font;
    public final int color;

    static {
        MultiME.classLoaded("BitmapFont");
    }

    public BitmapFont(int size, int style, int color) {
        this.font = Font.getFont(Font.FACE_SYSTEM, style, size);
        this.color = color;
    }

    public final void drawString(Graphics g, String text, int x, int y, int anchor) {
        g.setFont(font);
        g.setColor(color);
        g.drawString(text, x, y, anchor == 1 ? Graphics.TOP | Graphics.RIGHT : anchor == 2 ? Graphics.TOP | Graphics.HCENTER : Graphics.TOP | Graphics.LEFT);
    }

    public final void drawText(Graphics g, String text, int x, int y, int anchor) {
        drawString(g, text, x, y, anchor);
    }

    public final int stringWidth(String text) {
        return font.stringWidth(text);
    }

    public final int getHeight() {
        return font.getHeight();
    }

    /** Breaks text into lines no wider than width, at spaces where it can. */
    public final Vector wrap(String text, int width) {
        Vector lines = new Vector();
        int start = 0;
        while (start < text.length()) {
            int end = start;
            int lastSpace = -1;
            while (end < text.length() && text.charAt(end) != '\n' && font.substringWidth(text, start, end - start + 1) <= width) {
                if (text.charAt(end) == ' ') {
                    lastSpace = end;
                }
                ++end;
            }
            if (end < text.length() && text.charAt(end) != '\n' && lastSpace > start) {
                end = lastSpace;
            }
            if (end == start) {
                ++end;
            }
            lines.addElement(text.substring(start, end).trim());
            start = end < text.length() && (text.charAt(end) == ' ' || text.charAt(end) == '\n') ? end + 1 : end;
        }
        return lines;
    }

    public final String[] wrapText(String text, int width) {
        Vector lines = wrap(text, width);
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
