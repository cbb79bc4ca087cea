package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The running game: the screen size, keys and taps, the current screen, the menu, the dialogs,
 * the fonts and the world behind the screens. main.game, main.canvas, main.instance and main.app
 * all hold this one object. Its paint draws what lies beneath the screen; the frame is drawn by
 * paintFrame, which the phone's canvas calls.
 */
public final class Engine implements Runnable {

    public final Display display;
    public final Surface canvas;
    public int screenWidth;
    public int screenHeight;
    public int width;
    public int height;
    public int fullHeight;
    public int centerX;
    public int centerY;
    public int bottomY;
    public int barHeight;
    public int softKeyHeight;
    public int softkeyHeight;
    public int bottomBarHeight;
    public int offsetX;
    public int offsetY;
    public boolean largeScreen;
    public int layoutMode;
    public boolean wideChoices;
    public int fontMode;
    public int startMode;
    public int viewState;

    /** Keys pressed since the last tick: 0 to 9, 10 the left and 11 the right soft key. */
    public boolean[] keyStates = new boolean[12];
    /** The key code pressed in this tick (0 when none), for text typed on the canvas. */
    public int lastKey;
    public boolean pointerPressed;
    public boolean pointerReleased;
    public int pointerX;
    public int pointerY;
    public int pressX;
    public int pressY;
    private int ticks;
    public boolean running = true;

    public final Point3[] softkeys = { new Point3(), new Point3(), new Point3() };
    public final Scroller scroller = new Scroller();
    public final Panel menu = new Panel();
    public final Panel menuList = menu;
    public final Panel[] panels = { new Panel() };
    public final InputDialog inputBox = new InputDialog();
    public final InputDialog inputDialog = inputBox;
    public final MessagePopup dialog;
    public final WindowFrame skin = WindowFrame.getInstance();
    public final WindowFrame panelPainter = skin;
    public final SoundPlayer sound = SoundPlayer.getInstance();
    public final Backdrop backdrop = new Backdrop();
    public World world;
    public Avatar player;
    public Screen currentScreen;
    public Screen state;
    public Screen overlay;
    public Screen activeDialog;
    /** The dialog that the message was opened over, shown again when the message closes. */
    private Screen underMessage;
    public Screen tradeWindow;
    public Popup popup;

    public final BitmapFont font = new BitmapFont(Font.SIZE_MEDIUM, Font.STYLE_PLAIN, 0xFFFFFF);
    public final BitmapFont smallFont = new BitmapFont(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xFFFFFF);
    public final BitmapFont tinyFont = new BitmapFont(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xFFFF80);
    public final BitmapFont titleFont = new BitmapFont(Font.SIZE_MEDIUM, Font.STYLE_BOLD, 0xFFFFFF);
    public final BitmapFont labelFont = new BitmapFont(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xFFFFFF);
    public final BitmapFont itemFont = new BitmapFont(Font.SIZE_MEDIUM, Font.STYLE_BOLD, 0x402010);
    public final BitmapFont textFont = new BitmapFont(Font.SIZE_MEDIUM, Font.STYLE_PLAIN, 0x402010);

    static {
        MultiME.classLoaded("Engine");
    }

    public Engine(Display display) {
        this.display = display;
        canvas = new Surface(this);
        layout(canvas.getWidth(), canvas.getHeight());
        dialog = new MessagePopup();
        menu.rightItem = new MenuItem(Strings.backLabel, new CloseAction(1, null));
        MessagePopup.spinner = SpriteSheet.loadSheet("spinner", 16, 16);
    }

    /** Sets every size from the canvas size. */
    public final void layout(int w, int h) {
        Metrics.setup(w);
        screenWidth = width = w;
        screenHeight = fullHeight = bottomY = h;
        largeScreen = w >= 320;
        barHeight = softKeyHeight = softkeyHeight = bottomBarHeight = GameScreen.bottomBarHeight = 24 * Metrics.scale;
        height = h - barHeight;
        centerX = w / 2;
        centerY = h / 2;
        panels[0].bottom = height;
        for (int i = 0; i < 3; ++i) {
            softkeys[i].x = i * w / 3;
            softkeys[i].y = h - barHeight;
        }
    }

    /** Makes a screen current: the old one hides, the menu and the grid reset, the new one starts. */
    public final synchronized void setScreen(Screen screen) {
        if (currentScreen != null) {
            currentScreen.onHide();
        }
        menu.hide();
        menu.enabled = true;
        scroller.active = false;
        currentScreen = state = ScreenStack.getInstance().current = screen;
        screen.init();
        screen.onShow();
    }

    /** Takes a screen off as the overlay, the dialog or the trade window. */
    public final void remove(Screen screen) {
        if (overlay == screen) {
            overlay = null;
        }
        if (activeDialog == screen) {
            activeDialog = null;
        }
        if (tradeWindow == screen) {
            tradeWindow = null;
        }
    }

    public final void run() {
        while (running) {
            long start = System.currentTimeMillis();
            tick();
            canvas.repaint();
            canvas.serviceRepaints();
            long wait = 50 - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(wait > 5 ? wait : 5);
            } catch (InterruptedException e) {
                // next tick
            }
        }
    }

    /** One step: the world moves behind any screen; the dialog, the trade window, the menu, the chat panel or the overlay takes the input before the screen does. */
    public final synchronized void tick() {
        ++ticks;
        ScreenEffect.updateAll();
        world.tick();
        Screen screen = inputTarget();
        if (screen != null) {
            screen.update();
        }
        if (screen instanceof ChatPanel) {
            ((ChatPanel) screen).tick(lastKey);
        } else if (screen != null && screen == currentScreen) {
            screen.tick();
            screen.handleInput();
        }
        for (int i = 0; i < keyStates.length; ++i) {
            keyStates[i] = false;
        }
        pointerPressed = false;
        pointerReleased = false;
        lastKey = 0;
    }

    /** Draws the frame: the screen, then the overlay, the menu, the chat panel, the trade window and the dialog over it. */
    public final synchronized void paintFrame(Graphics g) {
        prepareGraphics(g);
        g.setColor(0);
        g.fillRect(0, 0, screenWidth, screenHeight);
        if (currentScreen != null) {
            currentScreen.paint(g);
        }
        Screen[] above = { overlay, menu.visible ? menu : null, ChatPanel.visible ? ChatPanel.getInstance() : null, tradeWindow, activeDialog };
        for (int i = 0; i < above.length; ++i) {
            if (above[i] != null) {
                prepareGraphics(g);
                above[i].paint(g);
            }
        }
        Screen target = inputTarget();
        if (target != null) {
            prepareGraphics(g);
            target.paintSoftKeys(g);
        }
    }

    /** The screen that takes the input, whose soft keys the bottom bar shows. */
    final Screen inputTarget() {
        return activeDialog != null ? activeDialog : tradeWindow != null ? tradeWindow : menu.visible ? menu : ChatPanel.visible ? ChatPanel.getInstance() : overlay != null ? overlay : currentScreen;
    }

    /** Draws what lies beneath the current screen: the world. */
    public final void paint(Graphics g) {
        if (world != null) {
            world.paint(g);
        }
    }

    public final void paintOverlay(Graphics g) {
        if (world != null) {
            world.paintOverlay(g);
        }
    }

    public final void prepareGraphics(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    /** Shades the screen under a dialog with a pattern of dark lines. */
    public final void dimBackground(Graphics g) {
        prepareGraphics(g);
        g.setColor(0);
        for (int y = 0; y < screenHeight; y += 2) {
            g.drawLine(0, y, screenWidth, y);
        }
    }

    public final void keyPressed(int index, int keyCode) {
        lastKey = keyCode;
        if (index >= 0) {
            keyStates[index] = true;
        }
    }

    public final void pointer(int x, int y, boolean pressed) {
        pointerX = x;
        pointerY = y;
        if (pressed) {
            pressX = x;
            pressY = y;
            pointerPressed = true;
        } else {
            pointerReleased = true;
        }
    }

    public final boolean isKeyPressed(int key) {
        return keyStates[key];
    }

    public final boolean isKeyDown(int key) {
        return keyStates[key];
    }

    public final boolean isPointerIn(int x, int y, int w, int h) {
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    public final boolean isPointerPressedIn(int x, int y, int w, int h) {
        return pointerPressed && isPointerIn(x, y, w, h);
    }

    public final void consumePointer() {
        pointerPressed = false;
        pointerReleased = false;
    }

    public final int getTicks() {
        return ticks;
    }

    public final long currentTime() {
        return System.currentTimeMillis();
    }

    public final void refresh() {
        canvas.repaint();
    }

    public final void closeMenu() {
        menu.hide();
    }

    public final void closeMenus() {
        menu.hide();
        overlay = null;
    }

    public final void closeInput() {
        display.setCurrent(canvas);
    }

    public final void closeDialog() {
        activeDialog = activeDialog == dialog ? underMessage : null;
        underMessage = null;
    }

    private void open(String text, MenuItem item, Vector choices) {
        dialog.open(text, item, choices);
        underMessage = activeDialog != dialog ? activeDialog : underMessage;
        activeDialog = dialog;
    }

    public final void showMessage(String text) {
        open(text, new MenuItem(Strings.okLabel, new CloseAction(0, null)), null);
    }

    /** Asks a question; OK closes the dialog and runs the action, cancel only closes it. */
    public final void showConfirm(String text, Action action) {
        showPriceConfirm(text, action, null);
    }

    /** Asks whether to pay the two prices; cancel closes the dialog and runs onCancel. */
    public final void showPriceConfirm(int price, int price2, Action onAccept, Action onCancel, String text) {
        showPriceConfirm((text != null ? text + " " : "") + formatPrice(price, price2, false) + "?", onAccept, onCancel);
    }

    private void showPriceConfirm(String text, Action onAccept, Action onCancel) {
        Vector choices = new Vector();
        choices.addElement(new MenuItem(Strings.okLabel, new CloseAction(0, onAccept)));
        choices.addElement(new MenuItem(Strings.cancelLabel, new CloseAction(0, onCancel)));
        open(text, new MenuItem("", null), choices);
    }

    /** A notice that closes itself after 2 s; closing it runs the action. */
    public final void showNotice(String text, Action action) {
        open(text, new MenuItem(Strings.okLabel, new CloseAction(0, action)), null);
        dialog.resetTimer(0);
    }

    /** A waiting message with the spinner. */
    public final void showLoading(String text) {
        open(text, null, null);
        dialog.setWaiting(true);
    }

    /** Gold and gems, as in "120 vàng + 3 ngọc"; the flag drops a zero gem part. */
    public final String formatPrice(int gold, int gems, boolean shortForm) {
        String text = gold + Strings.goldUnit;
        if (gems != 0 || !shortForm) {
            text += " + " + gems + Strings.gemUnit;
        }
        return text;
    }

    public final String formatStat(int gold, int gems, boolean shortForm) {
        return formatPrice(gold, gems, shortForm);
    }

    /** Closes the menu (kind 1) or the dialog (kind 0), then runs the next action if any. */
    static final class CloseAction implements Action {

        private final int kind;
        private final Action next;

        CloseAction(int kind, Action next) {
            this.kind = kind;
            this.next = next;
        }

        public final void run() {
            if (kind == 1) {
                main.game.closeMenu();
            } else {
                main.game.closeDialog();
            }
            if (next != null) {
                next.run();
            }
        }
    }

    /** Closes the menu and opens the settings over the current screen. */
    static final class OpenSettings implements Action {

        public final void run() {
            main.game.closeMenu();
            SettingsMenu.open();
        }
    }

    /** The phone's canvas: it hands keys and taps to the game and has it draw each frame. */
    static final class Surface extends Canvas {

        private final Engine engine;

        Surface(Engine engine) {
            this.engine = engine;
            setFullScreenMode(true);
        }

        protected final void paint(Graphics g) {
            engine.paintFrame(g);
        }

        protected final void sizeChanged(int w, int h) {
            engine.layout(w, h);
        }

        protected final void keyPressed(int keyCode) {
            int index = -1;
            if (keyCode >= '0' && keyCode <= '9') {
                index = keyCode - '0';
            } else if (keyCode == -6 || keyCode == -21) {
                index = 10;
            } else if (keyCode == -7 || keyCode == -22) {
                index = 11;
            } else {
                int action = 0;
                try {
                    action = getGameAction(keyCode);
                } catch (IllegalArgumentException e) {
                    // not a game key
                }
                index = action == UP ? 2 : action == DOWN ? 8 : action == LEFT ? 4 : action == RIGHT ? 6 : action == FIRE ? 5 : -1;
            }
            engine.keyPressed(index, keyCode);
        }

        protected final void keyRepeated(int keyCode) {
            keyPressed(keyCode);
        }

        protected final void pointerPressed(int x, int y) {
            engine.pointer(x, y, true);
        }

        protected final void pointerReleased(int x, int y) {
            engine.pointer(x, y, false);
        }

        protected final void pointerDragged(int x, int y) {
            engine.pointerX = x;
            engine.pointerY = y;
        }
    }
}
