package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import multime.MultiME;

/**
 * The socket to the game server. Each packet goes on the wire as its type byte, a two-byte body
 * length and the body. A reader thread hands each received packet to the session's queue.
 */
public class Connection implements Runnable {

    private static Connection instance;
    /** Receives the dispatched packets; the handler registered last wins. */
    public PacketHandler handler;
    private StreamConnection socket;
    private DataInputStream in;
    private DataOutputStream out;
    private String address;

    static {
        MultiME.classLoaded("Connection");
    }

    public static Connection getInstance() {
        if (instance == null) {
            instance = new Connection();
        }
        return instance;
    }

    /** The writer for the player's requests (RequestSender). */
    public static RequestSender getWriter() {
        return RequestSender.getInstance();
    }

    /** Connects to the server in the background; the session starts dispatching once connected. */
    public final void connect(ServerAddress server) {
        address = "socket://" + server.host + ":" + server.port;
        new Thread(this).start();
    }

    public final void run() {
        try {
            socket = (StreamConnection) Connector.open(address);
            in = socket.openDataInputStream();
            out = socket.openDataOutputStream();
            main.session.connected = true;
            while (main.session.running) {
                byte type = in.readByte();
                byte[] body = new byte[in.readUnsignedShort()];
                in.readFully(body);
                main.session.receive(new Packet(type, body));
            }
        } catch (IOException e) {
            System.out.println("connection to " + address + " ended: " + e);
        }
        main.session.connected = false;
    }

    /** Reads a count and that many players' records (RoomPlayer). */
    public static Vector readPlayers(Packet packet) throws IOException {
        Vector players = new Vector();
        for (int n = packet.getInput().readShort(); n > 0; --n) {
            players.addElement(readPlayer(packet.getInput()));
        }
        return players;
    }

    private static RoomPlayer readPlayer(DataInputStream in) throws IOException {
        RoomPlayer player = new RoomPlayer();
        player.name = in.readUTF();
        player.title = in.readUTF();
        player.typeA = in.readByte();
        player.level = in.readByte();
        player.status = in.readByte();
        player.score = in.readInt();
        player.stats[0] = in.readInt();
        player.stats[1] = in.readInt();
        player.wins = in.readShort();
        player.losses = in.readShort();
        player.roomId = in.readShort();
        player.tableId = in.readShort();
        for (int i = 0; i < 3; ++i) {
            player.items[i] = in.readShort();
        }
        for (int i = 0; i < 3; ++i) {
            in.readFully(player.slots[i]);
        }
        return player;
    }

    /** Packet 76: a player's record; the player joins the room. */
    public static void handleJoin(Packet packet) throws IOException {
        RoomPlayer player = readPlayer(packet.getInput());
        RoomHandler.players.addElement(player);
        main.game.showNotice(player.name + Text.joinedText, null);
    }

    /** Packet 77: a player's name; that player leaves the room. */
    public static void handleLeave(Packet packet) throws IOException {
        String name = packet.getInput().readUTF();
        for (int i = RoomHandler.players.size() - 1; i >= 0; --i) {
            if (name.equals(((RoomPlayer) RoomHandler.players.elementAt(i)).name)) {
                RoomHandler.players.removeElementAt(i);
            }
        }
        main.game.showNotice(name + Text.leftText, null);
    }

    /** Writes one packet; without a connection it is dropped with a printed note. */
    public final synchronized void send(Packet packet) {
        if (out == null) {
            System.out.println("not connected: packet " + packet.command + " dropped");
            return;
        }
        try {
            byte[] body = packet.getBody();
            out.writeByte(packet.command);
            out.writeShort(body.length);
            out.write(body);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
