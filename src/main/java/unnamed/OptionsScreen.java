/*
 * Overlay screen: a message box drawn just above the bottom of the first panel, with a
 * three-option panel inside it. The constructor builds the panel once. open sets the message,
 * wraps it to the box width, grows the box to fit, wires the back and OK soft keys and installs
 * the screen as main.instance.overlay. update ticks the panel every frame and, once the panel
 * reports done, puts its selected entry on the centre key.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Displays a message over the game scene with a panel of options.
 */
public final class OptionsScreen extends Screen
{
    private Panel panel;
    private String[] lines;
    /**
     * Box size in pixels; width stays fixed after construction, and height only grows in open.
     */
    private int width;
    private int height;
    private Action okAction;
    private Action cancelAction;
    /** Set by the confirm option (OptionsConfirmAction). */
    private boolean confirmed;
    /** The settings that the save option (OptionsSaveAction) stores. */
    private final SettingsStore settings = SettingsStore.getInstance();

    public OptionsScreen() {
        // The box starts at 110 by 70 pixels times scale, and the panel is made 10 pixels narrower
        // than the box.
        width = 110 * Metrics.scale;
        height = 70 * Metrics.scale;
        panel = new Panel();
        panel.hasCloseButton = false;
        panel.items.addElement(new MenuItem(Strings.optionLabels[0], new OptionsConfirmAction(this)));
        panel.items.addElement(new MenuItem(Strings.optionLabels[1], new OptionsSaveAction(this)));
        panel.items.addElement(new MenuItem(Strings.optionLabels[2], new OptionsIgnoreAction(this)));
        panel.width = width - 10;
        // layout runs after panel.width is set, because it centres the panel using that width.
        layout();
        panel.setActive(true);
    }

    @Override
    public final String getTitle() {
        return panel.getTitle();
    }

    @Override
    public final void layout() {
        panel.x = main.instance.centerX - panel.width / 2;
        // This simplifies to panels[0].bottom - 5 - panel.height - 8, so the panel's bottom sits
        // 13 pixels above the first panel's bottom.
        panel.y = main.instance.height - (main.instance.height - main.instance.panels[0].bottom + 5) - panel.height - 8;
    }

    public final void open(final String text, final Action action, final int rows) {
        panel.setTitle("");
        panel.setRows(rows);
        // Text wraps to the box width minus 20, leaving 10 pixels on each side.
        lines = main.instance.font.wrapText(text, width - 20);
        // The box grows to hold the text above the panel, with a line and 4 px to spare.
        height = Math.max(height, panel.height + 8 + (lines.length + 1) * Metrics.lineHeight + 4);
        okAction = action;
        // Each open creates a new ReturnAction for back, while OK runs the caller's action.
        cancelAction = new ReturnAction(this);
        leftItem = new MenuItem(Strings.backLabel, cancelAction);
        rightItem = new MenuItem(Strings.okLabel, okAction);
        // Becoming the overlay is the last step, after lines and keys are ready.
        main.instance.overlay = this;
    }

    @Override
    public final void paint(final Graphics g) {
        main.instance.paint(g);
        main.instance.panelPainter.drawPanel(g, main.instance.centerX - width / 2, main.instance.height - height - (main.instance.height - main.instance.panels[0].bottom + 5), width, height, 0);
        // The box top is bottom - 5 - height, and the text is centred in the part above the panel:
        // 3 lines with a lineHeight of 12 start half of (height - panel.height - 8) below the top,
        // minus 12 and then minus 6.
        int n = main.instance.height - height - (main.instance.height - main.instance.panels[0].bottom + 5) + (height - panel.height - 8) / 2 - (lines.length >> 1) * Metrics.lineHeight - Metrics.lineHeight / 2;
        // paint needs open to have run first, since lines stays null until then.
        for (int i = 0; i < lines.length; ++i) {
            main.instance.font.drawText(g, lines[i], main.instance.centerX, n, 2);
            n += Metrics.lineHeight;
        }
        panel.paint(g);
        super.paint(g);
    }

    @Override
    public final void scrollBy(final int n) {
        panel.scroll(n);
    }

    @Override
    public final void update() {
        panel.tick();
        // The panel's chosen entry moves to the centre key only when the panel reports done.
        if (panel.isDone()) {
            centerItem = panel.selected;
        }
        super.update();
    }

    /**
     * Static setter that reaches the private confirmed flag from outside the class.
     */
    static void setConfirmed(final OptionsScreen screen, final boolean confirmed) {
        screen.confirmed = confirmed;
    }

    /**
     * Static getter for the private settings store, for callers holding only the screen.
     */
    static SettingsStore getSettings(final OptionsScreen screen) {
        return screen.settings;
    }

    static {
        MultiME.classLoaded("uw");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("uw");
    }
}
