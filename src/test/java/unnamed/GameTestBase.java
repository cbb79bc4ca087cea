package unnamed;

import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;

/**
 * Boots the real game once per test run in MicroEmulator without a window, connected to a fake
 * server socket on this machine. The game's own loop is stopped, so tests step it with tick.
 */
public abstract class GameTestBase {

    private static final LinkedBlockingQueue<Packet> received = new LinkedBlockingQueue<Packet>();
    private static DataOutputStream toClient;

    @BeforeClass
    public static void boot() throws Exception {
        if (main.game != null) {
            return;
        }
        final ServerSocket server = new ServerSocket(0);
        System.setProperty("server.host", "127.0.0.1");
        System.setProperty("server.port", String.valueOf(server.getLocalPort()));
        Thread phone = new Thread() {
            public void run() {
                org.microemu.app.Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "unnamed.main" });
            }
        };
        phone.setDaemon(true);
        phone.start();
        server.setSoTimeout(10000);
        Socket socket = server.accept();
        toClient = new DataOutputStream(socket.getOutputStream());
        final DataInputStream fromClient = new DataInputStream(socket.getInputStream());
        Thread reader = new Thread() {
            public void run() {
                try {
                    while (true) {
                        byte type = fromClient.readByte();
                        byte[] body = new byte[fromClient.readUnsignedShort()];
                        fromClient.readFully(body);
                        received.add(new Packet(type, body));
                    }
                } catch (IOException e) {
                    // the test run ends
                }
            }
        };
        reader.setDaemon(true);
        reader.start();
        for (int i = 0; i < 200 && (main.game == null || !main.session.connected); ++i) {
            Thread.sleep(25);
        }
        assertNotNull(main.game);
        main.game.running = false;
        Thread.sleep(200);
    }

    static void tick() {
        main.game.tick();
    }

    static void tick(int n) {
        for (int i = 0; i < n; ++i) {
            main.game.tick();
        }
    }

    /** Presses a key (0-9, 10 left soft, 11 right soft; 2/4/6/8 arrows, 5 fire) for one tick. */
    static void press(int key) {
        main.game.keyStates[key] = true;
        main.game.tick();
    }

    /** Taps the screen at x, y within one tick. */
    static void tap(int x, int y) {
        main.game.pointer(x, y, true);
        main.game.pointer(x, y, false);
        main.game.tick();
    }

    /** The next packet the game sent to the server; fails after 2 s. */
    static Packet sent() throws InterruptedException {
        Packet packet = received.poll(2, TimeUnit.SECONDS);
        assertNotNull("no packet reached the server", packet);
        return packet;
    }

    static void clearSent() throws InterruptedException {
        Thread.sleep(100);
        received.clear();
    }

    /** The server sends one packet to the game. */
    static void serverSends(int type, byte[] body) throws IOException {
        toClient.writeByte(type);
        toClient.writeShort(body.length);
        toClient.write(body);
        toClient.flush();
    }

    /** Waits until the game's queue has handed the packets sent so far to the handler. */
    static void waitDispatched() throws Exception {
        Thread.sleep(150);
        Field field = Session.class.getDeclaredField("queue");
        field.setAccessible(true);
        Object thread = field.get(main.session);
        field = PacketQueueThread.class.getDeclaredField("queue");
        field.setAccessible(true);
        Vector queue = (Vector) field.get(thread);
        for (int i = 0; i < 100 && queue.size() > 0; ++i) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
    }

    static Body body() {
        return new Body();
    }

    /** A packet body written field by field. */
    static final class Body {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);

        byte[] bytes() {
            return bytes.toByteArray();
        }
    }
}
