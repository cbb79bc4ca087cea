/*
 * Decodes server packets for the table and world screens and hands the values to the matching
 * controller or screen. The static initializer builds a single instance, and register makes it the
 * connection's handler. dispatch switches on the command code and reads the payload fields in wire
 * order. A command with no case is ignored. Any exception while reading or handling is printed and
 * ends that packet's handling, and effects already applied stay in place.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import multime.MultiME;

public final class TablePacketHandler extends DataWriter implements PacketHandler {

    private static TablePacketHandler instance;

    static {
        MultiME.classLoaded("qw");
        instance = new TablePacketHandler();
    }

    /**
     * Installs whatever instance currently holds, so after staticSuperCleaningRoutine it installs
     * null until staticClinitSuperClone runs.
     */
    public static void register() {
        Connection.getInstance().handler = instance;
    }

    @Override
    public final void dispatch(Packet packet) {
        try {
            switch (packet.command) {
            // Game start: a mode byte, a state int, then a short count of hand cards each read as
            // a byte, a rope byte, a short count of pieces, then the player list. A negative hand
            // count throws when the array is made, so startGame is skipped.
            case -65: {
                byte mode = packet.data().readByte();

                int state = packet.data().readInt();

                short[] hand = new short[packet.data().readShort()];
                for (int i = 0; i < hand.length; ++i) {
                    hand[i] = packet.data().readByte();
                }
                byte rope = packet.data().readByte();
                Vector pieces = new Vector();

                short pieceCount = packet.data().readShort();
                for (int i = 0; i < pieceCount; ++i) {
                    PieceInfo piece = new PieceInfo();
                    piece.type = packet.data().readShort();
                    // Positions arrive as cell indexes and become pixels at 24 per cell, e.g. cell
                    // 3 becomes 72.
                    piece.x = packet.data().readByte() * 24;
                    piece.y = packet.data().readByte() * 24;
                    piece.owner = packet.data().readByte();
                    pieces.addElement(piece);
                }

                Vector players = Connection.readPlayers(packet);
                // Room state is reset only after the whole payload has been read, just before the
                // game starts.
                RoomHandler.reset();
                GameController.getInstance().startGame(mode, state, hand, rope, pieces, players);
                break;
            }
            case -43: {
                // Results: a short count, then for each entry a UTF name, an int score and an int
                // money value.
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
                // Asks the player to confirm; the MenuActionTask keeps this handler and the
                // request id for the answer.
                main.game.inputBox.show(Text.confirmText, new MenuActionTask(this, requestId), 0);
                break;
            }
            case -74: {
                final PieceInfo piece = new PieceInfo();
                piece.type = packet.data().readShort();
                // Same layout as a piece in -65 but without the owner byte, which keeps its
                // default.
                piece.x = 24 * packet.data().readByte();
                piece.y = 24 * packet.data().readByte();
                GameController.getInstance().addPiece(piece);
                break;
            }
            case -73: {
                final short mapId = packet.data().readShort();
                final int length = packet.data().readInt();
                // The length is checked against the bytes left, so a negative or oversized length
                // throws and is printed before any array is made.
                if (length < 0 || length > packet.data().available()) {
                    throw new IOException("map data length");
                }
                final byte[] data = new byte[length];
                packet.data().read(data);
                GameController.getInstance().loadMap(data, mapId);
                break;
            }
            case -66: {
                final PieceInfo piece = new PieceInfo();
                piece.type = packet.data().readShort();
                // Unlike -65 and -74, these coordinates are passed on without scaling by 24.
                piece.x = packet.data().readByte();
                piece.y = packet.data().readByte();
                GameController.getInstance().movePiece(piece);
                break;
            }
            case 80: {
                // 80 and 81 pass the stream on, and the callee reads the rest of the payload.
                TownScreen.open(packet.data());
                break;
            }
            case 81: {
                Game.start(packet.data());
                break;
            }
            case 82: {
                // A message with the options panel over the scene; OK and back both close it.
                final OptionsScreen options = new OptionsScreen();
                options.open(packet.data().readUTF(), new ReturnAction(options), 3);
                break;
            }
            case 51: {
                // 51, 76 and 77 hand on the whole packet rather than its stream.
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
                short position = 0;
                byte seat = -1;
                Vector players = null;
                // A nonzero type carries a short count of player entries, each an id int and a
                // status byte; type 0 carries a short position and a byte seat instead. The absent
                // group keeps its default: position 0, seat -1 or players null.
                if (type != 0) {
                    players = new Vector();

                    final short count = packet.data().readShort();
                    for (int i = 0; i < count; ++i) {
                        final PlayerState player = new PlayerState();
                        player.id = packet.data().readInt();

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
            case 85: {
                // A piece of the world: kind, id, team, owner, then its cell.
                World.addPiece(packet.data().readByte(), packet.data().readInt(), packet.data().readByte(), packet.data().readInt(), packet.data().readByte() * 24, packet.data().readByte() * 24);
                break;
            }
            case 86: {
                // The territory: owner, border columns, the chaser's anchor cell and whether it chases.
                Territory.ownerId = packet.data().readInt();
                Territory.leftTiles = packet.data().readByte();
                Territory.rightTiles = packet.data().readByte();
                // The two bytes are x then y, scaled by 24; Point3 leaves z at 0.
                TargetSprite.anchor = new Point3(packet.data().readByte() * 24, packet.data().readByte() * 24);
                TargetSprite.active = packet.data().readBoolean();
                break;
            }
            case 87: {
                // An effect: its sprite, kind and target, then its 16-bit offset.
                final short spriteId = packet.data().readShort();
                final byte kind = packet.data().readByte();
                final int target = packet.data().readInt();
                final Point16 offset = new Point16();
                offset.x = packet.data().readShort();
                offset.y = packet.data().readShort();
                World.addEffect(spriteId, kind, target, offset);
                break;
            }
            case 88: {
                // The label text, then two shorts passed to NameLabel in that order.
                World.labels.addElement(new NameLabel(packet.data().readUTF(), packet.data().readShort(), packet.data().readShort()));
                break;
            }
            case 89: {
                // A speaker id int, then the text.
                World.say(packet.data().readInt(), packet.data().readUTF());
                break;
            }
            case -46: {
                // The sender comes as a short here, followed by the message.
                final short senderId = packet.data().readShort();
                final String message = packet.data().readUTF();
                GameController.getInstance().showChat(senderId, message);
                break;
            }
            case 70: {
                // The server starts a trade: the partner, then each item's name and price.
                final PlayerInfo partner = new PlayerInfo(packet.data().readInt(), packet.data().readUTF());
                final Vector items = new Vector();
                final Vector prices = new Vector();
                // The count is read once; a count of zero or less leaves both lists empty.
                for (int i = packet.data().readShort(); i > 0; --i) {
                    items.addElement(packet.data().readUTF());
                    prices.addElement(new Integer(packet.data().readInt()));
                }
                TradeScreen.open(partner, items, prices);
                break;
            }
            case 71: {
                // A trade close with no current session does nothing.
                if (TradeSession.current != null) {
                    TradeSession.close();
                }
                break;
            }
            case 72: {
                // A friend request: the player it comes from, then the request's id.
                GameScreen.selectedPlayer = new PlayerInfo(packet.data().readInt(), packet.data().readUTF());
                new Request(packet.data().readInt()).show();
                break;
            }
            case 73: {
                // A player's card: the player, the id of his record, then the items one can give him.
                GameScreen.selectedPlayer = new PlayerInfo(packet.data().readInt(), packet.data().readUTF());
                final byte recordId = packet.data().readByte();
                final Vector rows = new Vector();
                for (int i = packet.data().readShort(); i > 0; --i) {
                    rows.addElement(new Entity(packet.data().readInt(), packet.data().readUTF()));
                }
                ItemOptionsMenu.open(recordId, rows);
                break;
            }
            case 74: {
                // A record asked for (RecordLoadCommand): its id, then its text in UTF-8.
                final byte recordId = packet.data().readByte();
                // available() sets the size, so the record takes every byte left in the packet.
                final byte[] data = new byte[packet.data().available()];
                packet.data().readFully(data);
                RecordCache.storage.receive(recordId, data);
                break;
            }
            case 60: {
                // The server deals the player's cards: a count (short), then each card.
                GameState.cards = new ItemEntry[packet.data().readShort()];
                for (int i = 0; i < GameState.cards.length; ++i) {
                    GameState.cards[i] = new ItemEntry(packet.data());
                }
                CardScreen.open();
                break;
            }
            case 61: {
                // 61 passes the stream on, while 62 reads a single UTF text for the popup.
                SelectionDialog.open(packet.data());
                break;
            }
            case 62: {
                PopupDialog.open(packet.data().readUTF());
                break;
            }
            case 63: {
                // The weather: the shown effects end, then kind 0 (rain) or 2 (snow) starts.
                final byte kind = packet.data().readByte();
                ScreenEffect.stopAll();
                // Any other kind only stops the current effects.
                if (kind == 0 || kind == 2) {
                    new ParticleEffect(kind, false);
                }
                break;
            }
            case 65: {
                // The answer to a purchase (PurchaseAcceptCommand): the item's id, the price paid,
                // the currency (1 gold, 2 gems, another value nothing) and a message.
                final short itemId = packet.data().readShort();
                final int price = packet.data().readInt();
                final byte currency = packet.data().readByte();
                ItemListScreen.getInstance().applyItemAction(itemId, price, currency, packet.data().readUTF());
                break;
            }
            case 66: {
                // 66 and 67 let the player and the inventory read the rest of the stream
                // themselves.
                main.session.player.load(packet.data());
                break;
            }
            case 67: {
                InventoryScreen.getInstance().load(packet.data());
                break;
            }
            }
        } catch (Exception ex) {
            // The failure is only printed, and dispatch returns normally.
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the instance after staticSuperCleaningRoutine; register must be called again to
     * install it.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qw");
        instance = new TablePacketHandler();
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }

}
