package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A town: a grid of 24-unit tiles under a view (Viewport). Its menu lists the placement modes and
 * the town's information; in placement mode keys 2, 4, 6 and 8 move the cursor and the restore key
 * lists the buildings of the mode, one of which is then placed at the cursor. Its own action goes
 * back to the screen it was opened over.
 */
public final class TownScreen extends GameScreen implements Action {

    private final String info;
    private final int columns;
    private final int rows;
    private final Vector structures;
    private final Screen previous;
    private final MenuItem menuItem;
    private final MenuItem backItem;
    private int cursorX;
    private int cursorY;
    private int anchorX = -1;
    private int anchorY = -1;
    /** The cursor tile when placement last ended; -1 before that. */
    private int savedX = -1;
    private int savedY = -1;
    private int mode;
    private boolean placing;
    private boolean cursorVisible;

    static {
        MultiME.classLoaded("TownScreen");
    }

    private TownScreen(String info, int columns, int rows, Vector structures) {
        this.info = info;
        this.columns = columns;
        this.rows = rows;
        this.structures = structures;
        previous = main.game.currentScreen;
        leftItem = menuItem = new MenuItem(Strings.menuLabel, new ScreenAction(this));
        rightItem = backItem = new MenuItem(Strings.backLabel, this);
    }

    /**
     * Reads the town the server opens and shows it: its information, its size in tiles, then per
     * building the type, icon, mode, name and description.
     */
    static void open(DataInputStream in) throws IOException {
        String info = in.readUTF();
        int columns = in.readByte();
        int rows = in.readByte();
        Vector structures = new Vector();
        for (int n = in.readShort(); n > 0; --n) {
            Structure structure = new Structure();
            structure.typeId = in.readShort();
            structure.iconId = in.readShort();
            structure.category = in.readByte();
            structure.name = in.readUTF();
            structure.info = in.readUTF();
            structures.addElement(structure);
        }
        new TownScreen(info, columns, rows, structures).show();
    }

    /** Goes back to the screen the town was opened over. */
    public final void run() {
        previous.show();
    }

    /** The town's handler: its menu of placement modes and its information. */
    static void handleAction(TownScreen town) {
        Vector entries = new Vector();
        for (int i = 0; i < Strings.townModes.length; ++i) {
            entries.addElement(new ImageEntry(town, Strings.townModes[i], new ScreenInitAction(town, i, Strings.placedText), i));
        }
        entries.addElement(new ImageEntry(town, Text.infoLabel, new StringArgAction(town, town.info), Strings.townModes.length));
        main.game.menu.show(entries, 0);
    }

    /** Lists the buildings of a mode; choosing one places it, cancel ends the placement. */
    static void showMode(TownScreen town, int mode, String text) {
        Vector entries = new Vector();
        for (int i = 0; i < town.structures.size(); ++i) {
            Structure structure = (Structure) town.structures.elementAt(i);
            if (structure.category == mode) {
                entries.addElement(new InfoEntry(town, structure.name, new PlaceAction(town, structure, text), structure, lineHeight + 6, structure.name, structure.info));
            }
        }
        entries.addElement(new MenuItem(Strings.cancelLabel, new StringArgAction(town, Strings.cancelledText)));
        main.game.menu.show(entries, 0);
    }

    /** Ends the placement, keeping its cursor tile, restores the soft keys and shows the text. */
    static void showText(TownScreen town, String text) {
        if (town.placing) {
            town.savedX = town.cursorX;
            town.savedY = town.cursorY;
        }
        resetPlacement(town);
        town.leftItem = town.menuItem;
        town.rightItem = town.backItem;
        main.game.showMessage(text);
    }

    /** Leaves placement: no cursor, no anchor, and the menu closed. */
    static void resetPlacement(TownScreen town) {
        town.placing = false;
        town.cursorVisible = false;
        town.anchorX = town.anchorY = -1;
        main.game.closeMenu();
    }

    static int savedTileX(TownScreen town) {
        return town.savedX;
    }

    static int savedTileY(TownScreen town) {
        return town.savedY;
    }

    static int getCursorX(TownScreen town) {
        return town.cursorX;
    }

    static int getCursorY(TownScreen town) {
        return town.cursorY;
    }

    static void setCursorX(TownScreen town, int x) {
        town.cursorX = x;
    }

    static void setCursorY(TownScreen town, int y) {
        town.cursorY = y;
    }

    static void setAnchorX(TownScreen town, int x) {
        town.anchorX = x;
    }

    static void setAnchorY(TownScreen town, int y) {
        town.anchorY = y;
    }

    static void setPlacing(TownScreen town, boolean placing) {
        town.placing = placing;
    }

    static void setCursorVisible(TownScreen town, boolean visible) {
        town.cursorVisible = visible;
    }

    static void setMode(TownScreen town, int mode) {
        town.mode = mode;
    }

    /** Moves the placement cursor within the town; the view follows it. */
    public final void handleInput() {
        if (!placing) {
            return;
        }
        int x = cursorX;
        int y = cursorY;
        if (main.game.isKeyPressed(4)) {
            --x;
        } else if (main.game.isKeyPressed(6)) {
            ++x;
        } else if (main.game.isKeyPressed(2)) {
            --y;
        } else if (main.game.isKeyPressed(8)) {
            ++y;
        }
        if (x >= 0 && x < columns && y >= 0 && y < rows) {
            cursorX = x;
            cursorY = y;
            Viewport.get().move(x * 24 * scale, y * 24 * scale);
        }
    }

    public final void paint(Graphics g) {
        main.game.paint(g);
        int tile = 24 * scale;
        int left = main.game.centerX - Viewport.get().x - tile / 2;
        int top = main.game.height / 2 - Viewport.get().y - tile / 2;
        for (int y = 0; y < rows; ++y) {
            for (int x = 0; x < columns; ++x) {
                Assets.tiles.drawFrameChecked(0, left + x * tile, top + y * tile, 0, 0, g);
            }
        }
        if (anchorX != -1) {
            g.setColor(0xFFFF00);
            g.drawRect(left + anchorX * tile, top + anchorY * tile, tile - 1, tile - 1);
        }
        if (cursorVisible) {
            g.setColor(0xFFFFFF);
            g.drawRect(left + cursorX * tile + 1, top + cursorY * tile + 1, tile - 3, tile - 3);
        }
        if (placing) {
            main.game.labelFont.drawString(g, Strings.townModes[mode], main.game.centerX, 2, 2);
        }
        super.paint(g);
    }
}
