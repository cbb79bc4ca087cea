package unnamed;

import multime.MultiME;

/**
 * Sends the map's selection dialog choices (an item used on a piece, or the piece's map) and what
 * its pieces did.
 *
 * Packets (type: body):
 *  85, 86 sendPiece(type, id, pieceId):       id short, piece id int (85 pickup collected, 86 catch delivered)
 *  117 selectItem(dialogId, pieceId, itemId): dialog id int, piece id int, item id int
 *  118 openMap(dialogId, pieceId):            dialog id int, piece id int
 */
public final class MapClient extends DataWriter {

    static {
        MultiME.classLoaded("MapClient");
    }

    private static final MapClient instance = new MapClient();

    public static MapClient getInstance() {
        return instance;
    }

    public final void selectItem(int dialogId, int pieceId, int itemId) {
        open((byte) 117);
        writeInt2(dialogId);
        writeInt2(pieceId);
        writeInt2(itemId);
        finish();
    }

    public final void openMap(int dialogId, int pieceId) {
        open((byte) 118);
        writeInt2(dialogId);
        writeInt2(pieceId);
        finish();
    }

    public final void sendPiece(byte type, short id, int pieceId) {
        open(type);
        writeShort2(id);
        writeInt2(pieceId);
        finish();
    }
}
