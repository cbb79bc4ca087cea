package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/**
 * The connection: the address from the settings, the packets the actions send, the packets the
 * server sends to the registered handler, the wire framing and the session's queue.
 */
public class NetworkTest extends GameTestBase {

    @Before
    public void clear() throws Exception {
        clearSent();
    }

    private static byte[] b(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; ++i) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    /** The next packet the server got has this type and exactly this body. */
    private static void expect(int type, byte[] body) throws Exception {
        Packet packet = sent();
        assertEquals(type, packet.command);
        byte[] got = new byte[packet.getInput().available()];
        packet.getInput().readFully(got);
        assertArrayEquals(body, got);
    }

    @Test
    public void startConnectsToTheAddressInTheSettings() {
        // GameTestBase's server listens on a free port, given as server.port.
        assertEquals("127.0.0.1", main.server.host);
        assertEquals(System.getProperty("server.port"), main.server.port);
        assertTrue(main.session.connected);
    }

    @Test
    public void actionsSendTheirCallersFieldsInOrder() throws Exception {
        new ShowMenuAction(null).run();
        expect(-87, b());
        new ActionByteTask(null, (byte) 7).run();
        expect(101, b(7));
        new RecordLoadCommand(RecordCache.storage, (byte) 99).run();
        expect(109, b(99));
        ItemOptionsMenu.target = 258;
        new ItemActionCommand(null, new Entity(3, "x")).run();
        expect(103, b(0, 0, 1, 2, 0, 0, 0, 3));
        new MenuActionTask(null, 5).run();
        expect(110, b(0, main.canvas.menuList.getSelected(), 0, 0, 0, 5, 1));
        Task task = new Task();
        task.id = 6;
        new ModeSwitchAction(null, 2, 40, task).run();
        expect(112, b(1, 0, 0, 0, 40, 0, 0, 0, 6));
        Body text = body();
        text.out.writeUTF(main.app.inputDialog.getText());
        text.out.writeShort(0);
        new ShowMapAction(null).run();
        expect(116, text.bytes());
        GamePiece piece = new GamePiece();
        piece.id = 9;
        GameState.selectedObject = piece;
        SelectionDialog.dialogId = 4;
        new ShowWorldMapAction(null).run();
        expect(118, b(0, 0, 0, 4, 0, 0, 0, 9));
        GameScreen.selectedPlayer = new PlayerInfo(12, "a");
        new RequestTask(null, new Request(8)).run();
        expect(120, b(0, 0, 0, 12, 0, 0, 0, 8, 2));
        NameEntry.input.setText("An");
        new ClearNameCommand(null).run();
        expect(121, b(0, 2, 'A', 'n'));
    }

    @Test
    public void queuedOrdersGoOutBeforeTheNextPlacedOne() throws Exception {
        new ThreeIntAction(null, 2, 5, 1).run();
        new DispatchAction(null, 3, 4, 6).run();
        expect(122, b(0, 0, 0, 2, 0, 0, 0, 5, 0, 0, 0, 1));
        expect(122, b(0, 0, 0, 3, 0, 0, 0, 4, 0, 0, 0, 6));
    }

    private static Body piece(int type) throws Exception {
        Body piece = body();
        piece.out.writeShort(type);
        piece.out.writeByte(1);
        piece.out.writeByte(2);
        return piece;
    }

    @Test
    public void serverPacketsReachTheHandlerRegisteredThenInOrder() throws Exception {
        PacketHandler before = Connection.getInstance().handler;
        try {
            qw.register();
            Vector pieces = GameController.getInstance().pieces;
            int count = pieces.size();
            serverSends(-74, piece(7).bytes());
            serverSends(-74, piece(8).bytes());
            waitDispatched();
            assertEquals(count + 2, pieces.size());
            assertEquals(7, ((PieceInfo) pieces.elementAt(count)).type);
            assertEquals(8, ((PieceInfo) pieces.elementAt(count + 1)).type);

            ServerPacketHandler.initGame();
            Body status = body();
            status.out.writeByte(GameFlow.state);
            status.out.writeByte(GameManager.selectedGame);
            status.out.writeUTF("ok");
            serverSends(54, status.bytes());
            serverSends(-74, piece(9).bytes());
            waitDispatched();
            assertEquals("ok", LobbyScreen.getInstance().lines[4]);
            assertEquals(count + 2, pieces.size());
        } finally {
            Connection.getInstance().handler = before;
        }
    }

    @Test
    public void bodiesOverThirtyTwoKilobytesCrossBothWays() throws Exception {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < 40000; ++i) {
            text.append('x');
        }
        NameService.getInstance().submitName(text.toString());
        Packet packet = sent();
        assertEquals(121, packet.command);
        assertEquals(text.toString(), packet.getInput().readUTF());
        assertEquals(0, packet.getInput().available());

        PacketHandler before = Connection.getInstance().handler;
        try {
            qw.register();
            Body chat = body();
            chat.out.writeShort(3);
            chat.out.writeUTF(text.toString());
            serverSends(-46, chat.bytes());
            waitDispatched();
            assertEquals("#3: " + text, GameController.getInstance().chat);
        } finally {
            Connection.getInstance().handler = before;
        }
    }

    @Test
    public void queueKeepsPacketsUntilConnectedThenDispatchesOldestFirst() throws Exception {
        final Vector got = new Vector();
        PacketHandler before = Connection.getInstance().handler;
        Session session = new Session();
        try {
            Connection.getInstance().handler = new PacketHandler() {
                public void dispatch(Packet packet) {
                    got.addElement(Byte.valueOf(packet.command));
                }
            };
            session.start();
            session.receive(new Packet((byte) 1, b()));
            session.receive(new Packet((byte) 2, b()));
            Thread.sleep(100);
            assertEquals(0, got.size());
            session.connected = true;
            session.receive(new Packet((byte) 3, b()));
            Thread.sleep(100);
            assertEquals("[1, 2, 3]", got.toString());
        } finally {
            session.running = false;
            Connection.getInstance().handler = before;
        }
    }
}
