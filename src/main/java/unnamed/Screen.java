package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Base of every screen, panel and dialog. It holds the three soft key items and runs them from the
 * soft keys, the fire key and taps on the bottom bar. It extends Metrics so that every screen reads
 * the one scale.
 */
public abstract class Screen extends Metrics {

    /** Key states of the left soft key, fire and the right soft key. */
    static final int[] SOFT_KEYS = { 10, 5, 11 };

    public MenuItem leftItem;
    public MenuItem centerItem;
    public MenuItem rightItem;
    public MenuItem primaryItem;
    public MenuItem secondaryItem;

    static {
        MultiME.classLoaded("Screen");
    }

    public void init() {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void layout() {
    }

    public String getTitle() {
        return "";
    }

    public void scrollBy(int delta) {
    }

    public void tick() {
    }

    public void handleInput() {
    }

    /** Makes this the current screen. */
    public void show() {
        main.game.setScreen(this);
    }

    /** Takes this screen off wherever it is shown over the current one. */
    public void close() {
        main.game.remove(this);
    }

    /** The item of soft key 0 (left), 1 (centre, also fire) or 2 (right). */
    MenuItem softItem(int i) {
        if (i == 0) {
            return leftItem != null ? leftItem : primaryItem;
        }
        if (i == 1) {
            return centerItem != null ? centerItem : primaryItem;
        }
        return rightItem != null ? rightItem : secondaryItem;
    }

    /** Runs the item of a pressed soft key or of a soft key tapped on the bottom bar. */
    public void update() {
        for (int i = 0; i < 3; ++i) {
            MenuItem item = softItem(i);
            if (item == null || item.action == null) {
                continue;
            }
            boolean firesGrid = i == 1 && this instanceof GameScreen && main.game.scroller.active;
            if ((main.game.isKeyPressed(SOFT_KEYS[i]) && !firesGrid) || main.game.isPointerPressedIn(main.game.softkeys[i].x, main.game.softkeys[i].y, main.game.screenWidth / 3, main.game.barHeight)) {
                main.game.keyStates[SOFT_KEYS[i]] = false;
                main.game.consumePointer();
                item.run();
                return;
            }
        }
    }

    public void paint(Graphics g) {
    }

    /** Writes the soft key labels on the bottom bar; the frame calls it for the screen that takes the input. */
    final void paintSoftKeys(Graphics g) {
        int y = main.game.screenHeight - main.game.barHeight + (main.game.barHeight - main.game.font.getHeight()) / 2;
        for (int i = 0; i < 3; ++i) {
            MenuItem item = softItem(i);
            if (item != null && item.label != null) {
                main.game.labelFont.drawString(g, item.label, i == 0 ? 3 : i == 1 ? main.game.centerX : main.game.screenWidth - 3, y, i == 0 ? 0 : i == 1 ? 2 : 1);
            }
        }
    }
}
