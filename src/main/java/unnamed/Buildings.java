package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * The rooms of the room grid, read from the resource /rooms.txt (one room a line: game as GameMenu
 * numbers it, level, 1 when locked else 0, table count, name), and the room the player chose.
 */
public final class Buildings {

    private static Buildings instance;
    private Vector cells;
    /** The game whose rooms cells holds. */
    private byte cellsGame;
    /** The chosen room's name and game, or null before a choice. */
    public String room;
    public byte category;

    static {
        MultiME.classLoaded("Buildings");
    }

    public static Buildings get() {
        if (instance == null) {
            instance = new Buildings();
        }
        return instance;
    }

    /** The rooms of a game, read again after release or for another game. */
    public final Vector cells(byte category) {
        if (cells == null || cellsGame != category) {
            cells = new Vector();
            cellsGame = category;
            Vector lines = ResourceLoader.readLines("/rooms.txt");
            for (int i = 0; i < lines.size(); ++i) {
                String line = (String) lines.elementAt(i);
                if (line.charAt(0) - '0' != category) {
                    continue;
                }
                line = line.substring(2);
                TownCell cell = new TownCell();
                cell.sprite = cell.level = line.charAt(0) - '0';
                cell.locked = line.charAt(2) == '1';
                int space = line.indexOf(' ', 4);
                cell.count = Integer.parseInt(line.substring(4, space));
                cell.note = cell.count + Text.tablesLabel;
                cell.name = line.substring(space + 1);
                cell.highlighted = category == this.category && cell.name.equals(room);
                cells.addElement(cell);
            }
        }
        return cells;
    }

    /**
     * Puts the player in a room of a game and marks it on the grid. Open rooms take the key "";
     * a locked room's key goes to the server through SendRoomKeyAction, so none is kept.
     */
    public final void assign(byte category, String name, String key) {
        this.category = category;
        room = name;
        for (int i = 0; i < cells(category).size(); ++i) {
            TownCell cell = (TownCell) cells.elementAt(i);
            cell.highlighted = cell.name.equals(name);
        }
    }

    public final void release() {
        cells = null;
    }
}
