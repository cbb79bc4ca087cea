package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A player's figure with its equipment. The session's player is one: its id, name, money (0
 * gold, 2 gems), position in the world and special item (-1: none).
 */
public class Avatar {

    /** Slot types in the order they are drawn, and the rectangle each covers (x, y, w, h). */
    private static final int[] LAYERS = { -1, 30, 40, 20, 10, 50 };
    private static final int[][] RECTS = { { -12, -8, 24, 10 }, { -5, 4, 10, 10 }, { -6, 14, 12, 4 }, { -6, -8, 12, 12 }, { -6, -21, 12, 5 }, { -5, -15, 10, 2 } };
    /** Skin colour of each avatar kind. */
    private static final int[] SKINS = { 0xE0B080, 0xC89060, 0xF0C8A0 };

    public int id;
    public String name = "";
    public int[] money = new int[3];
    public int specialItem = -1;
    public int positionX;
    public int positionY;
    public byte kind;
    public int frame;
    public Vector equipment = new Vector();

    static {
        MultiME.classLoaded("Avatar");
    }

    /** Reads the player's data (packet 66): id, name, kind, the three moneys, the special item, then the worn items' ids. */
    public final void load(DataInputStream in) throws IOException {
        id = in.readInt();
        name = in.readUTF();
        kind = in.readByte();
        for (int i = 0; i < money.length; ++i) {
            money[i] = in.readInt();
        }
        specialItem = in.readShort();
        equipment.removeAllElements();
        for (int n = in.readShort(); n > 0; --n) {
            addEquipment(new EquipmentPiece(in.readShort()));
        }
        refreshAppearance();
        AppearanceCache.getInstance().invalidate(id);
    }

    /** Walks one step (4 px) for each arrow key pressed this tick. */
    public final void update() {
        int x = positionX;
        int y = positionY;
        if (main.canvas.isKeyPressed(4)) {
            positionX -= 4;
        } else if (main.canvas.isKeyPressed(6)) {
            positionX += 4;
        } else if (main.canvas.isKeyPressed(2)) {
            positionY -= 4;
        } else if (main.canvas.isKeyPressed(8)) {
            positionY += 4;
        }
        if (x != positionX || y != positionY) {
            animate();
        }
    }

    /** Steps the walk frame (0 to 3). */
    public final void animate() {
        frame = (frame + 1) & 3;
    }

    public final void setSpecialItem(int itemId) {
        specialItem = itemId;
    }

    public final void clearSpecialItem() {
        specialItem = -1;
    }

    public final void addEquipment(EquipmentPiece piece) {
        equipment.addElement(piece);
    }

    public final void insertEquipment(EquipmentPiece piece) {
        equipment.insertElementAt(piece, 0);
    }

    /** Puts the equipment in drawing order. */
    public final void refreshAppearance() {
        Vector sorted = new Vector();
        for (int layer = 0; layer < LAYERS.length; ++layer) {
            for (int i = 0; i < equipment.size(); ++i) {
                EquipmentPiece piece = (EquipmentPiece) equipment.elementAt(i);
                if (ItemCatalog.getItem(piece.itemId).slotType == LAYERS[layer]) {
                    sorted.addElement(piece);
                }
            }
        }
        equipment.removeAllElements();
        for (int i = 0; i < sorted.size(); ++i) {
            equipment.addElement(sorted.elementAt(i));
        }
    }

    /** Records a change of the player's belongings (kind 11: equipment). */
    public final void notifyChange(int kind) {
        InventoryState.getInstance().version++;
    }

    /** Pays in gold. */
    public final void chargePrimary(int amount) {
        money[0] -= amount;
    }

    /** Pays in gems. */
    public final void chargeSecondary(int amount) {
        money[2] -= amount;
    }

    /** Draws the figure standing on x, y: the special item, the body, then each piece; showName writes the name above. */
    public final void draw(Graphics g, int x, int y, boolean showName) {
        int scale = Metrics.scale;
        y += (frame & 1) - 18 * scale;
        ItemDef special = AppearanceCache.getInstance().get(this);
        if (special != null) {
            fill(g, x, y, RECTS[0], special.color);
        }
        int skin = SKINS[kind >= 0 && kind < SKINS.length ? kind : 0];
        fill(g, x, y, new int[] { -5, -18, 10, 10 }, skin);
        fill(g, x, y, new int[] { -6, -8, 12, 12 }, skin);
        fill(g, x, y, new int[] { -5, 4, 10, 14 }, skin);
        for (int i = 0; i < equipment.size(); ++i) {
            ItemDef item = ItemCatalog.getItem(((EquipmentPiece) equipment.elementAt(i)).itemId);
            for (int layer = 0; layer < LAYERS.length; ++layer) {
                if (LAYERS[layer] == item.slotType) {
                    fill(g, x, y, RECTS[layer], item.color);
                }
            }
        }
        if (showName) {
            main.canvas.smallFont.drawString(g, name, x, y - 22 * scale - main.canvas.smallFont.getHeight(), 2);
        }
    }

    private static void fill(Graphics g, int x, int y, int[] rect, int color) {
        int scale = Metrics.scale;
        g.setColor(color);
        g.fillRect(x + rect[0] * scale, y + rect[1] * scale, rect[2] * scale, rect[3] * scale);
    }
}
