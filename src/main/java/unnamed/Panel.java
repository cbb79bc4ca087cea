package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A window with a title and a list of entries. Keys 2 and 8 or scroll move the selection; fire or
 * a tap on a row chooses it. The game's menu is a Panel; an empty panel draws only its window.
 */
public class Panel extends Screen {

    public int x;
    public int y;
    public int width;
    public int height;
    /** The bottom edge of the area the panel covers. */
    public int bottom;
    public boolean hasCloseButton = true;
    public boolean active;
    public boolean visible;
    /** While false the panel is not shown as a menu. */
    public boolean enabled = true;
    public Vector items = new Vector();
    public int selectedIndex;
    /** The chosen entry, set when the panel is done. */
    public MenuItem selected;
    private int rows = 5;
    private int first;
    private boolean done;
    private String title = "";

    static {
        MultiME.classLoaded("Panel");
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setRows(int rows) {
        this.rows = rows;
        layout();
    }

    public final void setActive(boolean active) {
        this.active = active;
        done = false;
    }

    public final boolean isDone() {
        return done;
    }

    public final int getSelected() {
        return selectedIndex;
    }

    /** Shows entries as the menu, with the given one selected. */
    public final void show(Vector entries, int index) {
        if (!enabled) {
            return;
        }
        items = entries;
        selectedIndex = index;
        first = 0;
        visible = true;
        setActive(true);
        width = main.game.screenWidth - 20;
        x = 10;
        setRows(Math.min(entries.size(), Math.min(6, (main.game.height - WindowFrame.titleHeight - 14) / rowHeight())));
    }

    /** Adds an entry at position (at the end when past it) and shows the menu. */
    public final void add(String label, Action action, int position) {
        Vector entries = visible ? items : new Vector();
        if (position > entries.size()) {
            position = entries.size();
        }
        entries.insertElementAt(new MenuItem(label, action), position);
        show(entries, position);
    }

    public final void hide() {
        visible = false;
        active = false;
    }

    /** The height of each row: a text line, an icon, or an InfoEntry's icon over its two lines. */
    private int rowHeight() {
        int h = lineHeight + 6;
        for (int i = 0; i < items.size(); ++i) {
            Object item = items.elementAt(i);
            h = Math.max(h, item instanceof InfoEntry ? 2 * lineHeight + 30 * scale : item.getClass() == MenuItem.class || item instanceof Entity ? 0 : 24 * scale + 4);
        }
        return h;
    }

    public void layout() {
        int oldHeight = height;
        height = WindowFrame.titleHeight + rows * rowHeight() + 6;
        // The menu stands on the bar; a panel that its owner placed keeps its bottom edge.
        y = visible ? main.game.screenHeight - main.game.barHeight - height - 4 : y + oldHeight - height;
    }

    public final void scroll(int step) {
        if (items.size() == 0) {
            return;
        }
        selectedIndex = (selectedIndex + step + items.size()) % items.size();
        if (selectedIndex < first) {
            first = selectedIndex;
        }
        if (selectedIndex >= first + rows) {
            first = selectedIndex - rows + 1;
        }
    }

    /** Chooses the selected entry and runs it. */
    public final void choose() {
        if (selectedIndex < items.size()) {
            selected = (MenuItem) items.elementAt(selectedIndex);
            done = true;
            selected.run();
        }
    }

    public final void tick() {
        if (!active) {
            return;
        }
        if (main.game.isKeyPressed(2)) {
            main.game.keyStates[2] = false;
            scroll(-1);
        } else if (main.game.isKeyPressed(8)) {
            main.game.keyStates[8] = false;
            scroll(1);
        } else if (main.game.isKeyPressed(5)) {
            main.game.keyStates[5] = false;
            choose();
        } else if (main.game.pointerPressed && main.game.isPointerIn(x, y + WindowFrame.titleHeight, width, height - WindowFrame.titleHeight)) {
            int row = first + (main.game.pointerY - y - WindowFrame.titleHeight - 3) / rowHeight();
            main.game.consumePointer();
            if (row >= 0 && row < items.size()) {
                selectedIndex = row;
                choose();
            }
        }
    }

    public void update() {
        tick();
        super.update();
    }

    public void paint(Graphics g) {
        if (width <= 0 || height <= 0) {
            return;
        }
        int rowHeight = rowHeight();
        main.game.skin.drawTitled(g, title, x, y, width, height);
        for (int i = first; i < items.size() && i < first + rows; ++i) {
            MenuItem item = (MenuItem) items.elementAt(i);
            int top = y + WindowFrame.titleHeight + 3 + (i - first) * rowHeight;
            if (i == selectedIndex && active) {
                WindowFrame.fillBar(x + 2, top, width - 4, rowHeight, 0xE0C080, g);
            } else if (item instanceof InfoEntry) {
                // Its lines are in the white fonts, which need the dark of the title bar.
                WindowFrame.fillBar(x + 2, top, width - 4, rowHeight - 1, WindowFrame.colors[1], g);
            }
            // InfoEntry writes its name and description centred on x, upward from the text row at the
            // row's foot; the other entries centre their icon on x, y, but for Entity's left corner.
            if (item instanceof InfoEntry) {
                item.paint(g, x + width / 2, top + rowHeight - lineHeight - 6);
                continue;
            }
            item.paint(g, item instanceof Entity ? x + 4 : x + 4 + 12 * scale, item instanceof Entity ? top : top + rowHeight / 2);
            main.game.textFont.drawString(g, item.label, x + width / 2, top + (rowHeight - lineHeight) / 2, 2);
        }
    }
}
