package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A one-line text box typed with the canvas keys: a printable key code adds its character up to
 * the maximum length; the phone's clear key (-8) and backspace (8) delete the last one.
 */
public final class TextInput extends BaseWidget {

    public int x;
    public int y;
    public boolean framed = true;
    private boolean focused;
    private boolean editable = true;
    private int maxLength;
    private final StringBuffer text = new StringBuffer();

    static {
        MultiME.classLoaded("TextInput");
    }

    public TextInput() {
        height = main.app.textFont.getHeight() + 4;
    }

    public final void setFocused(boolean focused) {
        this.focused = focused;
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    public final void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public final String getText() {
        return text.toString();
    }

    public final void setText(String value) {
        text.setLength(0);
        text.append(value);
    }

    public final void reset() {
        setText("");
    }

    public final void keyPressed(int key) {
        if (!editable) {
            return;
        }
        if (key == -8 || key == 8) {
            if (text.length() > 0) {
                text.setLength(text.length() - 1);
            }
        } else if (key >= 32 && text.length() < maxLength) {
            text.append((char) key);
        }
    }

    /** A white box, framed if set, with the text and, while focused, a caret after it. */
    public final void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, width, height);
        g.setColor(0);
        if (framed) {
            g.drawRect(x, y, width - 1, height - 1);
        }
        // A text wider than the box is shifted left so that its end and the caret show.
        int shift = Math.max(0, main.app.textFont.stringWidth(getText()) + 6 - width);
        g.clipRect(x, y, width, height);
        main.app.textFont.drawString(g, getText(), x + 2 - shift, y + 2, 0);
        if (focused) {
            int caretX = x + 3 + main.app.textFont.stringWidth(getText()) - shift;
            g.drawLine(caretX, y + 2, caretX, y + height - 3);
        }
        g.setClip(0, 0, main.app.screenWidth, main.app.screenHeight);
    }
}
