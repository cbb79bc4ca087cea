package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * An item of the shop's catalog: its id, the shop mode (category) and slot type it belongs to,
 * its price in gold and gems, its stat, its colour and name. parentIndex is -1 for an item of its
 * own, the index of the item it is a variant of, or -2 for an item the shop never lists.
 */
public class ItemDef {

    public short id;
    public int parentIndex = -1;
    public int category;
    public int slotType;
    public int[] prices = new int[2];
    public int stat;
    public int color;
    public String name = "";

    static {
        MultiME.classLoaded("ItemDef");
    }

    /** Draws the item's icon, a square in its colour, at x, y with the given anchor. */
    public void drawIcon(Graphics g, int x, int y, int transform, int anchor) {
        int size = 14 * Metrics.scale;
        if ((anchor & Graphics.HCENTER) != 0) {
            x -= size / 2;
        }
        if ((anchor & Graphics.VCENTER) != 0) {
            y -= size / 2;
        }
        g.setColor(color);
        g.fillRect(x, y, size, size);
        g.setColor(WindowFrame.colors[1]);
        g.drawRect(x, y, size - 1, size - 1);
    }
}
