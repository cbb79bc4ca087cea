package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A town's inventory as the server sent it (packet 67). It lists the entries that can be picked,
 * those whose item is known and of a type other than 30, 40 and 50, with the selected one at
 * MenuPanel.selectedIndex. Its menu (the primary action) removes the selected item or buys it in
 * one of four ways.
 */
public final class InventoryScreen extends GameScreen {

    private static InventoryScreen instance;
    public int town;
    public Vector entries = new Vector();
    private final Vector rows = new Vector();
    private int first;

    static {
        MultiME.classLoaded("InventoryScreen");
    }

    public static InventoryScreen getInstance() {
        if (instance == null) {
            instance = new InventoryScreen();
        }
        return instance;
    }

    public InventoryScreen() {
        leftItem = new MenuItem(Strings.menuLabel, new GamePrimaryTask(this));
        rightItem = new MenuItem(Strings.backLabel, new GameSecondaryTask(this));
    }

    /** Reads the town id, then each entry: id, item id, the item (uid, type, name), progress, note. */
    public final void load(DataInputStream in) throws IOException {
        town = in.readInt();
        entries = new Vector();
        for (int n = in.readShort(); n > 0; --n) {
            InventoryEntry entry = new InventoryEntry();
            entry.id = in.readInt();
            entry.itemId = in.readShort();
            Item item = new Item();
            item.uid = in.readInt();
            item.type = in.readByte();
            item.name = in.readUTF();
            Item.byId.put(new Integer(entry.itemId), item);
            entry.progress = in.readByte();
            entry.note = in.readUTF();
            entries.addElement(entry);
        }
        refresh();
    }

    /** Rebuilds the rows from the entries and keeps the selection on them. */
    public final void refresh() {
        rows.removeAllElements();
        for (int i = 0; i < entries.size(); ++i) {
            InventoryEntry entry = (InventoryEntry) entries.elementAt(i);
            Item item = ItemData.getItem(entry.itemId);
            if (item != null && item.type != 30 && item.type != 40 && item.type != 50) {
                rows.addElement(entry);
            }
        }
        if (MenuPanel.selectedIndex >= rows.size()) {
            MenuPanel.selectedIndex = rows.size() - 1;
        }
        if (MenuPanel.selectedIndex < 0) {
            MenuPanel.selectedIndex = 0;
        }
    }

    public final void refreshItems() {
        refresh();
    }

    /** Shows the menu of the selected row: remove it (protected items only from one's own town), or buy it. */
    public final void primaryAction() {
        if (MenuPanel.selectedIndex >= rows.size()) {
            return;
        }
        InventoryEntry entry = (InventoryEntry) rows.elementAt(MenuPanel.selectedIndex);
        Item item = ItemData.getItem(entry.itemId);
        Vector menu = new Vector();
        menu.addElement(new MenuItem(Texts.removeLabel, new Engine.CloseAction(1, new ConfirmListTask(this, entries, town == main.session.player.id ? 1 : 0, 0))));
        for (int i = 0; i < Texts.buyLabels.length; ++i) {
            menu.addElement(new MenuItem(Texts.buyLabels[i], new Engine.CloseAction(1, new BuyTask(this, town, item, i, 1, entry))));
        }
        main.canvas.menu.show(menu, 0);
    }

    /** Goes back to the screen the menu panel was opened from. */
    public final void secondaryAction() {
        MenuPanel.parentMenu.show();
    }

    private int visibleRows() {
        return (main.canvas.height - 20 - WindowFrame.titleHeight) / lineHeight;
    }

    public final void update() {
        if (main.canvas.isKeyPressed(2) && MenuPanel.selectedIndex > 0) {
            --MenuPanel.selectedIndex;
        } else if (main.canvas.isKeyPressed(8) && MenuPanel.selectedIndex < rows.size() - 1) {
            ++MenuPanel.selectedIndex;
        }
        if (MenuPanel.selectedIndex < first) {
            first = MenuPanel.selectedIndex;
        }
        if (MenuPanel.selectedIndex >= first + visibleRows()) {
            first = MenuPanel.selectedIndex - visibleRows() + 1;
        }
        super.update();
    }

    public final void paint(Graphics g) {
        GameScreen.drawScene(g);
        int w = main.canvas.screenWidth - 16;
        main.canvas.skin.drawTitled(g, Texts.inventoryLabel, 8, 8, w, main.canvas.height - 16);
        int top = 8 + WindowFrame.titleHeight + 2;
        for (int i = first; i < rows.size() && i < first + visibleRows(); ++i) {
            InventoryEntry entry = (InventoryEntry) rows.elementAt(i);
            int y = top + (i - first) * lineHeight;
            if (i == MenuPanel.selectedIndex) {
                WindowFrame.fillBar(10, y, w - 4, lineHeight, 0xE0C080, g);
            }
            String note = entry.note.length() > 0 ? " - " + entry.note : "";
            main.canvas.textFont.drawString(g, ItemData.getItem(entry.itemId).name + note, 14, y + 1, 0);
        }
        super.paint(g);
    }
}
