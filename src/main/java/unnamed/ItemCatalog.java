/*
 * Parses the shop catalog once, when the class loads, into an array indexed by item id. Each line
 * becomes a RestrictedItem. getItem and findByType then read that array.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * The shop's catalog, read from the resource /items.txt. Each line that is not empty or a comment
 * (#) is one item, its id being its place among them:
 * parent;category;slot;kind;gold;gems;stat;colour (hex);name.
 */
public class ItemCatalog {

    public static ItemDef[] items;

    static {
        MultiME.classLoaded("ItemCatalog");
        // Runs in the static initializer, so the first use of ItemCatalog parses the file; a line
        // that fails to parse throws during class initialisation.
        items = load("/items.txt");
    }

    public static ItemDef getItem(short id) {
        // Indexes the array directly; an id outside 0..items.length-1 throws
        // ArrayIndexOutOfBoundsException.
        return items[id];
    }

    /** The piece of the given slot type among the equipment, or null. */
    public static EquipmentPiece findByType(int slotType, Vector equipment) {
        // Returns the first match in the vector's order.
        for (int i = 0; i < equipment.size(); ++i) {
            EquipmentPiece piece = (EquipmentPiece) equipment.elementAt(i);
            if (getItem(piece.itemId).slotType == slotType) {
                return piece;
            }
        }
        return null;
    }

    public static String getName(ItemDef item) {
        return item.name;
    }

    public static String getStatText(ItemDef item) {
        return "+" + item.stat;
    }

    static ItemDef[] load(String path) {
        Vector lines = ResourceLoader.readLines(path);
        Vector list = new Vector();
        for (int n = 0; n < lines.size(); ++n) {
            String line = (String) lines.elementAt(n);
            String[] f = new String[9];
            for (int i = 0, at = 0; i < 9; ++i) {
                // The first eight fields end at the next ';', but the ninth runs to the line's
                // end, so a name may itself contain ';'. For example, "-1;0;2;0;100;5;3;FF0000;Red
                // Hat" gives f[8] = "Red Hat".
                int next = i < 8 ? line.indexOf(';', at) : line.length();
                f[i] = line.substring(at, next);
                at = next + 1;
            }
            RestrictedItem item = new RestrictedItem();
            // The list's size before adding equals the array index the item ends up at, which
            // getItem relies on.
            item.id = (short) list.size();
            item.parentIndex = Integer.parseInt(f[0]);
            item.category = Integer.parseInt(f[1]);
            item.slotType = Integer.parseInt(f[2]);
            item.requiredKind = Byte.parseByte(f[3]);
            item.prices[0] = Integer.parseInt(f[4]);
            item.prices[1] = Integer.parseInt(f[5]);
            item.stat = Integer.parseInt(f[6]);
            // Parsed as hex, so "FF0000" gives 0xFF0000.
            item.color = Integer.parseInt(f[7], 16);
            item.name = f[8];
            list.addElement(item);
        }
        ItemDef[] result = new ItemDef[list.size()];
        list.copyInto(result);
        return result;
    }
}
