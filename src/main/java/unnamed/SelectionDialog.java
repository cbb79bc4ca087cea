package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * The dialog that the server opens for a piece on the map, which becomes GameState.selectedObject.
 * For each item it lists a row that uses the item on the piece, one for its info and one for its
 * flag; a last row opens the world map.
 */
public final class SelectionDialog extends Panel {

    /** The server's id of the open dialog. */
    public static int dialogId;
    /** The world map icon. */
    public static Image iconImage;
    /** The piece last targeted from this dialog. */
    public TargetPiece target;
    private ItemEntry[] entries;
    private PlayerData[] flags;
    private MenuItem[] flagRows;

    static {
        MultiME.classLoaded("SelectionDialog");
    }

    /**
     * Reads the dialog id (int), the piece id (int) and a count (byte) of items, each an ItemEntry,
     * its drawer type (byte) and its flag (byte), and shows the dialog.
     */
    public static void open(DataInputStream in) throws IOException {
        SelectionDialog dialog = new SelectionDialog();
        dialogId = in.readInt();
        TargetPiece piece = new TargetPiece();
        piece.id = in.readInt();
        GameState.selectedObject = piece;
        int count = in.readByte();
        dialog.entries = new ItemEntry[count];
        dialog.flags = new PlayerData[count];
        dialog.flagRows = new MenuItem[count];
        Vector rows = new Vector();
        for (int i = 0; i < count; ++i) {
            ItemEntry entry = dialog.entries[i] = new ItemEntry(in);
            ImageDrawer drawer = new ImageDrawer(in.readByte());
            PlayerData flag = dialog.flags[i] = new PlayerData();
            flag.state = in.readByte();
            rows.addElement(new ImageButtonItem(dialog, entry.name, new ConfirmSelectAction(dialog, drawer, entry), drawer));
            rows.addElement(new ImagePanelItem(dialog, Text.infoLabel, new ShowItemInfoAction(dialog, entry), drawer));
            rows.addElement(dialog.flagRows[i] = new ImageCheckItem(dialog, Texts.flagLabels[flag.state], new ToggleFlagAction(dialog, entry, flag), drawer));
        }
        if (iconImage == null) {
            iconImage = ResourceLoader.load("worldMap");
        }
        rows.addElement(new ImageItem(dialog, Strings.mapLabel, new ShowWorldMapAction(dialog)));
        dialog.rightItem = new MenuItem(Strings.closeLabel, new Engine.CloseAction(0, null));
        dialog.setTitle(Strings.selectLabel);
        dialog.show(rows, 0);
        main.app.activeDialog = dialog;
    }

    /** Uses one of the item with that id; kind is the type of its drawer. */
    static void applyAction(SelectionDialog dialog, byte kind, int itemId) {
        for (int i = 0; i < dialog.entries.length; ++i) {
            if (dialog.entries[i].id == itemId) {
                --dialog.entries[i].count;
            }
        }
    }

    /** Shows the item's name and count in the title. */
    public final void showItemInfo(ItemEntry entry) {
        setTitle(entry.name + " - " + Texts.countLabel + entry.count);
    }

    /** Sets the item's flag and the label of its row. */
    public final void setItemState(ItemEntry entry, int state) {
        for (int i = 0; i < entries.length; ++i) {
            if (entries[i] == entry) {
                flags[i].state = state;
                flagRows[i].label = Texts.flagLabels[state];
            }
        }
    }
}
