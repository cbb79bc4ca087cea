package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The menu panel, the game's popup, drawn over the screen it was opened from (parentMenu). Its
 * rows are the items the shop listed last, then its own rows: the six slots of the player's
 * figure, the other sections and the idle check. The chosen row's details show in a box below
 * (the tooltip). Section 0 is the panel itself, 1 to 3 open the shop in that mode, 4 the
 * inventory.
 */
public final class MenuPanel extends Popup {

    public static final byte[] SECTIONS = { 0, 1, 2, 3, 4 };
    /** The slot type of each slot row, in the order of Texts.itemNames. */
    private static final int[] SLOTS = { 10, 20, 30, 40, 50, -1 };

    /** The selected row, shared with the lists that the inventory's tasks pick from. */
    public static int selectedIndex;
    public static boolean showDetails;
    /** Set to make the next ResumeTask do nothing. */
    public static boolean skipNext;
    public static GameScreen parentMenu;
    public static int itemHeight = 24;
    static final Vector lines = new Vector();
    private static MenuPanel instance;

    public boolean open;
    public Details tooltip;
    private final Vector rows = new Vector();
    private int first;

    static {
        MultiME.classLoaded("MenuPanel");
    }

    public static MenuPanel getInstance() {
        if (instance == null) {
            instance = new MenuPanel();
        }
        return instance;
    }

    public MenuPanel() {
        rightItem = new MenuItem(Strings.backLabel, new ResumeTask(this));
    }

    public static void clearText() {
        lines.removeAllElements();
    }

    public static void addLine(String line) {
        lines.addElement(line);
    }

    /** Shows a section; the panel's parent is the game screen current when it opens. */
    public final void openSection(byte section) {
        main.canvas.closeMenu();
        if (!open) {
            parentMenu = (GameScreen) main.canvas.currentScreen;
        }
        ItemListScreen shop = ItemListScreen.getInstance();
        if (section == 4) {
            hide();
            selectedIndex = 0;
            InventoryScreen.getInstance().show();
            return;
        }
        if (section != 0) {
            hide();
            if (ItemListScreen.arrowSprites == null) {
                ItemListScreen.arrowSprites = SpriteSheet.loadSheet("arrows", 8, 8);
            }
            shop.mode = section;
            shop.showInventory(main.session.player);
            return;
        }
        if (GameScreen.icons == null) {
            GameScreen.icons = SpriteSheet.loadSheet("icons", 24, 24);
        }
        if (tooltip == null) {
            tooltip = new Details();
        }
        // Before the shop first opens it has listed nothing.
        if (shop.entries == null) {
            shop.entries = new Vector();
        }
        itemHeight = 24 * Metrics.scale;
        rows.removeAllElements();
        String[] worn = new String[SLOTS.length];
        for (int i = 0; i < SLOTS.length; ++i) {
            EquipmentPiece piece = ItemCatalog.findByType(SLOTS[i], main.session.player.equipment);
            worn[i] = piece != null ? ItemCatalog.getItem(piece.itemId).name : Texts.emptyLabel;
        }
        for (int i = 0; i < SLOTS.length; ++i) {
            rows.addElement(new ListItemButton(parentMenu, Texts.itemNames[i], null, i, worn));
        }
        for (int i = 1; i < SECTIONS.length; ++i) {
            rows.addElement(new MenuItem(Texts.sectionNames[i - 1], new ByteCommand(parentMenu, i, SECTIONS)));
        }
        rows.addElement(new MenuItem(Texts.refreshLabel, new IdleCheckTask(parentMenu)));
        open = true;
        visible = true;
        showDetails = true;
        tooltip.animation.restart();
        main.canvas.popup = this;
        main.canvas.overlay = this;
        first = 0;
        select(0);
    }

    /** Takes the panel off the screen. */
    private void hide() {
        open = false;
        visible = false;
        showDetails = false;
        close();
    }

    private int size() {
        return ItemListScreen.getInstance().entries.size() + rows.size();
    }

    /** Selects a row; a shop item's name, price and stat fill the details at once. */
    private void select(int index) {
        selectedIndex = index;
        clearText();
        Vector entries = ItemListScreen.getInstance().entries;
        if (index < entries.size()) {
            ItemDef item = (ItemDef) entries.elementAt(index);
            addLine(ItemCatalog.getName(item));
            addLine(main.canvas.formatPrice(item.prices[0], item.prices[1], false));
            addLine(Texts.statLabels[0] + ItemCatalog.getStatText(item));
        }
    }

    /** Runs the selected row: a shop item asks its price to buy it; a row runs its action. */
    private void choose() {
        Vector entries = ItemListScreen.getInstance().entries;
        if (selectedIndex < entries.size()) {
            ItemListScreen.showItemConfirm((ItemDef) entries.elementAt(selectedIndex));
        } else if (selectedIndex < size()) {
            ((MenuItem) rows.elementAt(selectedIndex - entries.size())).run();
        }
    }

    private int visibleRows() {
        int box = 3 * lineHeight + 8;
        return (main.canvas.height - 16 - WindowFrame.titleHeight - box - 4) / itemHeight;
    }

    public final void update() {
        tooltip.animation.step();
        int top = 8 + WindowFrame.titleHeight + 2;
        if (main.canvas.isKeyPressed(2) && selectedIndex > 0) {
            select(selectedIndex - 1);
        } else if (main.canvas.isKeyPressed(8) && selectedIndex < size() - 1) {
            select(selectedIndex + 1);
        } else if (main.canvas.isKeyPressed(5)) {
            main.canvas.keyStates[5] = false;
            choose();
        } else if (main.canvas.pointerPressed && main.canvas.isPointerIn(8, top, main.canvas.screenWidth - 16, visibleRows() * itemHeight)) {
            int row = first + (main.canvas.pointerY - top) / itemHeight;
            main.canvas.consumePointer();
            if (row < size()) {
                select(row);
                choose();
            }
        }
        if (selectedIndex < first) {
            first = selectedIndex;
        }
        if (selectedIndex >= first + visibleRows()) {
            first = selectedIndex - visibleRows() + 1;
        }
        if (open) {
            super.update();
        }
        // A row may have left the panel (resume, a section, the idle check).
        if (!open || main.canvas.overlay != this) {
            hide();
        }
    }

    public final void paint(Graphics g) {
        main.canvas.dimBackground(g);
        int x = 8;
        int w = main.canvas.screenWidth - 16;
        int h = main.canvas.height - 16;
        main.canvas.skin.drawTitled(g, Texts.shopTitle, x, 8, w, h);
        Vector entries = ItemListScreen.getInstance().entries;
        int top = 8 + WindowFrame.titleHeight + 2;
        for (int i = first; i < size() && i < first + visibleRows(); ++i) {
            int y = top + (i - first) * itemHeight;
            if (i == selectedIndex) {
                WindowFrame.fillBar(x + 2, y, w - 4, itemHeight, 0xE0C080, g);
            }
            String label;
            if (i < entries.size()) {
                ItemDef item = (ItemDef) entries.elementAt(i);
                item.drawIcon(g, x + 4 + itemHeight / 2, y + itemHeight / 2, 0, 3);
                label = ItemCatalog.getName(item);
            } else {
                MenuItem row = (MenuItem) rows.elementAt(i - entries.size());
                row.paint(g, x + 4, y);
                label = row.label;
            }
            main.canvas.textFont.drawString(g, label, x + 8 + itemHeight, y + (itemHeight - fontHeight) / 2, 0);
        }
        if (showDetails) {
            int box = (3 * lineHeight + 8) * tooltip.animation.step / Slide.STEPS;
            int y = 8 + h - box - 2;
            main.canvas.skin.drawWindow(g, x + 2, y, w - 4, box, 0xFFFFF0, WindowFrame.colors[1], 0);
            for (int i = 0; i < lines.size() && (i + 1) * lineHeight <= box; ++i) {
                main.canvas.textFont.drawString(g, (String) lines.elementAt(i), x + 6, y + 4 + i * lineHeight, 0);
            }
        }
        super.paint(g);
    }

    /** The details box under the rows. */
    static final class Details {

        final Slide animation = new Slide();
    }

    /** The details box's opening: it grows over a few ticks after restart. */
    static final class Slide {

        static final int STEPS = 4;
        int step;

        void restart() {
            step = 0;
        }

        void step() {
            if (step < STEPS) {
                ++step;
            }
        }
    }
}
