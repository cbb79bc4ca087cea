package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import multime.MultiME;

/**
 * One message to or from the server: a type byte and a body. An outgoing packet is written through
 * getOutput; an incoming one is read through getInput (data is the same stream).
 */
public final class Packet {

    public final byte command;
    private ByteArrayOutputStream bytes;
    private DataOutputStream output;
    private DataInputStream input;

    static {
        MultiME.classLoaded("Packet");
    }

    /** An outgoing packet of the given type, with an empty body. */
    public Packet(byte command) {
        this.command = command;
        bytes = new ByteArrayOutputStream();
        output = new DataOutputStream(bytes);
    }

    /** An incoming packet with its body. */
    public Packet(byte command, byte[] body) {
        this.command = command;
        input = new DataInputStream(new ByteArrayInputStream(body));
    }

    public final DataOutputStream getOutput() {
        return output;
    }

    public final DataInputStream getInput() {
        return input;
    }

    public final DataInputStream data() {
        return getInput();
    }

    /** The body written so far. */
    public final byte[] getBody() {
        return bytes.toByteArray();
    }

    public final void release() {
        bytes = null;
        output = null;
    }
}
