package unnamed;

import java.io.IOException;
import java.util.Vector;

import multime.MultiME;

public final class qw extends DataWriter implements PacketHandler {

    private static qw instance;

    static {
        MultiME.classLoaded("qw");
        instance = new qw();
    }

    /**
     * Installs the single shared instance as the connection's packet handler.
     */
    public static void register() {
        Connection.getInstance().handler = instance;
    }

    @Override
    public final void dispatch(Packet packet) {
        try {
            switch (packet.command) {
            case -65: {
                byte mode = packet.data().readByte();

                int state = packet.data().readInt();

                // A short count comes first, so a count of 0 gives an empty array and reads
                // nothing more.
                short[] inventory = new short[packet.data().readShort()];
                for (int i = 0; i < inventory.length; ++i) {
                    inventory[i] = packet.data().readByte();
                }
                byte rope = packet.data().readByte();
                Vector vector = new Vector();

                short pieceCount = packet.data().readShort();
                for (int i = 0; i < pieceCount; ++i) {
                    PieceInfo piece;
                    (piece = new PieceInfo()).type = packet.data().readShort();
                    // Positions arrive as 24 px cells, so a byte of 5 becomes 120. Signed bytes
                    // limit the range to -3072 to 3048.
                    piece.x = packet.data().readByte() * 24;
                    piece.y = packet.data().readByte() * 24;
                    piece.owner = packet.data().readByte();
                    vector.addElement(piece);
                }

                Vector players = Connection.readPlayers(packet);
                // Room state is reset before the game starts.
                RoomHandler.reset();
                GameController.getInstance().startGame(mode, state, inventory, rope, vector, players);
                break;
            }
            case -43: {
                ScoreEntry[] entries = new ScoreEntry[packet.data().readShort()];
                for (int k = 0; k < entries.length; ++k) {
                    entries[k] = new ScoreEntry();
                    entries[k].name = packet.data().readUTF();
                    entries[k].score = packet.data().readInt();
                    entries[k].money = packet.data().readInt();
                }
                GameController.getInstance().showResults(entries);
                break;
            }
            case -75: {
                final int requestId = packet.data().readInt();
                // The request id is handed to the task together with this handler.
                main.game.inputBox.show(Text.confirmText, new MenuActionTask(this, requestId), 0);
                break;
            }
            case -74: {
                final PieceInfo piece;
                (piece = new PieceInfo()).type = packet.data().readShort();
                piece.x = 24 * packet.data().readByte();
                piece.y = 24 * packet.data().readByte();
                GameController.getInstance().addPiece(piece);
                break;
            }
            case -73: {
                final short mapId = packet.data().readShort();
                final int length = packet.data().readInt();
                // The length is checked against the remaining bytes before the array is allocated.
                // A negative or oversized value throws instead.
                if (length < 0 || length > packet.data().available()) {
                    throw new IOException("map data length");
                }
                final byte[] data = new byte[length];
                packet.data().read(data);
                GameController.getInstance().loadMap(data, mapId);
                break;
            }
            case -66: {
                final PieceInfo piece;
                (piece = new PieceInfo()).type = packet.data().readShort();
                // Coordinates are passed on as read, without the 24 px scaling used by -74.
                piece.x = packet.data().readByte();
                piece.y = packet.data().readByte();
                GameController.getInstance().movePiece(piece);
                break;
            }
            case 51: {
                RoomHandler.handle(packet);
                break;
            }
            case 77: {
                Connection.handleLeave(packet);
                break;
            }
            case 76: {
                Connection.handleJoin(packet);
                break;
            }
            case -67: {
                final byte type = packet.data().readByte();
                // Type 0 carries position and seat and leaves players null. Any other type carries
                // a player list and leaves position at 0 and seat at -1.
                short position = 0;
                byte seat = -1;
                Vector players = null;
                if (type != 0) {
                    players = new Vector();

                    final short count = packet.data().readShort();
                    for (int i = 0; i < count; ++i) {
                        final PlayerState player;
                        (player = new PlayerState()).id = packet.data().readInt();

                        player.status = packet.data().readByte();

                        players.addElement(player);
                    }
                }
                else {
                    position = packet.data().readShort();
                    seat = packet.data().readByte();
                }
                GameController.getInstance().updateTurn(type, seat, position, players);
                break;
            }
            case -46: {
                final short senderId = packet.data().readShort();
                final String message = packet.data().readUTF();
                GameController.getInstance().showChat(senderId, message);
                break;
            }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qw");
        instance = new qw();
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }

}
