package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * The tile map of the world in 24 px cells, with the pieces that walk on it and the sprites lying
 * on it. Positions are unscaled pixels.
 */
public class GameMap {

    /** Size in cells. */
    public static int mapWidth;
    public static int mapHeight;
    /** One tile per cell, row by row; null while no map is loaded. */
    public static byte[] tiles;
    /** The Actor pieces on the map. */
    public static Vector pieces = new Vector();
    /** The DelegateSprites lying on the map (the pickups). */
    public static Vector sprites = new Vector();

    static {
        MultiME.classLoaded("GameMap");
    }

    /** Reads a map: its width and height in cells, then one tile byte per cell, row by row. */
    public static void loadTiles(byte[] data, short id) {
        mapWidth = data[0] & 0xFF;
        mapHeight = data[1] & 0xFF;
        tiles = new byte[mapWidth * mapHeight];
        System.arraycopy(data, 2, tiles, 0, tiles.length);
    }

    /** The tile of the cell holding x, y; 0 outside the map. */
    public static int tileAt(int x, int y) {
        if (tiles == null || x < 0 || y < 0 || x / 24 >= mapWidth || y / 24 >= mapHeight) {
            return 0;
        }
        return tiles[y / 24 * mapWidth + x / 24] & 0xFF;
    }

    /** A cell is walkable when it lies on the map and its tile is not 0. */
    public static boolean isWalkable(int x, int y) {
        return tileAt(x, y) != 0;
    }
}
