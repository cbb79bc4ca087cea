package unnamed;

import multime.MultiME;

/**
 * A piece an avatar wears: the catalog id of its item.
 */
public class EquipmentPiece {

    public short itemId = -1;

    static {
        MultiME.classLoaded("EquipmentPiece");
    }

    public EquipmentPiece() {
    }

    public EquipmentPiece(short itemId) {
        this.itemId = itemId;
    }
}
