package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * An item of the catalog: its icon code (-1 for none), name, two stats and the catalog index of
 * the tool that holds its level (-1: itself, -2: none).
 */
public class ItemData {

    public short code = -1;
    public String label = "";
    public int[] stats = new int[2];
    public int linkIndex = -2;

    static {
        MultiME.classLoaded("ItemData");
    }

    /** The animation of an effect id (SpriteEffect), or null. */
    public static Animation getAnimation(short id) {
        return Animation.get(id);
    }

    /** The item the server sent under this id (inventory packet 67), or null. */
    public static Item getItem(int id) {
        return (Item) Item.byId.get(new Integer(id));
    }

    /** Types 60 and above are protected: kept from removal and from plain buying. */
    public static boolean isProtected(int type) {
        return type >= 60;
    }

    /** Draws the item's icon at x, y with the given anchor. */
    public void draw(Graphics g, int x, int y, int anchor) {
        Items.drawIcon(g, code, x, y, anchor);
    }
}
