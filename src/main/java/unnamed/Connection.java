package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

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

    /** Connects to the server in the background; the session starts dispatching once connected. */
    public final void connect(qv server) {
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
