/*
 * Checks the client's network path against the fake server that GameTestBase starts: the address
 * taken from system properties, dispatch of server packets to the registered handler in arrival
 * order, bodies longer than a signed short can count in both directions, and the session queue
 * holding packets until it is connected. expect matches a sent packet's type and its whole
 * remaining body. Each test that swaps Connection's handler puts the old one back in finally, so
 * later tests keep the boot-time handler.
 */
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

    /**
     * Each int is cast to a byte, so only its low eight bits are kept.
     */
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

    /**
     * Body of packet -74: a short piece type, then the bytes 1 and 2.
     */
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
            TablePacketHandler.register();
            Vector pieces = GameController.getInstance().pieces;
            int count = pieces.size();
            // Two pieces sent in a row are appended in the order they were sent.
            serverSends(-74, piece(7).bytes());
            serverSends(-74, piece(8).bytes());
            waitDispatched();
            assertEquals(count + 2, pieces.size());
            assertEquals(7, ((PieceInfo) pieces.elementAt(count)).type);
            assertEquals(8, ((PieceInfo) pieces.elementAt(count + 1)).type);

            // After initGame, packet 54 carrying the current state, the selected game and "ok"
            // reaches the lobby's fifth line, and a further -74 adds no piece.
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
        // 40000 characters encode to 40002 UTF bytes, above 32767 but within the 65535 an unsigned
        // short length can hold.
        for (int i = 0; i < 40000; ++i) {
            text.append('x');
        }
        NameService.getInstance().submitName(text.toString());
        Packet packet = sent();
        // The name goes out as 121, and its body is exactly that one UTF string with nothing after
        // it.
        assertEquals(121, packet.command);
        assertEquals(text.toString(), packet.getInput().readUTF());
        assertEquals(0, packet.getInput().available());

        PacketHandler before = Connection.getInstance().handler;
        try {
            TablePacketHandler.register();
            Body chat = body();
            // Server packet -46 is a short sender number and a UTF text, shown as "#3: " followed
            // by the text.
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
        // A fresh session starts unconnected, so packets 1 and 2 wait in its queue and none is
        // dispatched.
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
            // Once connected, the next packet releases the queue, and all three are dispatched
            // oldest first.
            session.connected = true;
            session.receive(new Packet((byte) 3, b()));
            Thread.sleep(100);
            assertEquals("[1, 2, 3]", got.toString());
        } finally {
            // Stops the extra session's thread and restores the handler whether or not the asserts
            // passed.
            session.running = false;
            Connection.getInstance().handler = before;
        }
    }
}
