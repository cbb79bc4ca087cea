package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The item catalog of the running game, as the server sends it, and the sheet of item icons
 * (24 px frames at scale 1).
 */
public final class Items {

    private static final Vector catalog = new Vector();
    private static SpriteSheet icons;

    static {
        MultiME.classLoaded("Items");
    }

    /**
     * Reads the catalog: a count, then per item its level (-1 for an item without one, else a
     * tool), icon code, name, two stats and the index of the tool holding its level.
     */
    public static void load(DataInputStream in) throws IOException {
        catalog.removeAllElements();
        for (int n = in.readShort(); n > 0; --n) {
            byte level = in.readByte();
            ItemData item = level < 0 ? new ItemData() : new ToolData();
            if (level >= 0) {
                ((ToolData) item).level = level;
            }
            item.code = in.readShort();
            item.label = in.readUTF();
            item.stats[0] = in.readInt();
            item.stats[1] = in.readInt();
            item.linkIndex = in.readShort();
            catalog.addElement(item);
        }
    }

    public static ItemData get(int index) {
        return (ItemData) catalog.elementAt(index);
    }

    /** The item's stats, as in "12/3". */
    public static String describe(ItemData item) {
        return item.stats[0] + "/" + item.stats[1];
    }

    public static void drawIcon(Graphics g, int icon, int x, int y, int anchor) {
        if (icons == null) {
            icons = SpriteSheet.loadSheet("icons", 24 * Metrics.scale, 24 * Metrics.scale);
        }
        icons.drawFrameChecked(icon, x, y, 0, anchor, g);
    }
}
