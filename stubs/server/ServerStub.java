/*
 * Stand-in for the game server, which can't be had. It holds no game rules and answers nothing by
 * itself: it accepts the game's connection, prints each packet it receives as
 * "recv type=<type> len=<n> [<bytes>]", and sends each line typed on its standard input,
 * "<type> <byte> <byte> ...", as one packet. Types and bytes are signed decimal. The wire form is
 * the game's: type byte, unsigned 16-bit body length, body.
 * Run: java -cp target/classes server.ServerStub [port]   (or -Dserver.port; default 5000)
 */
package server;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.StringTokenizer;

public final class ServerStub {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "5000"));
        ServerSocket server = new ServerSocket(port);
        System.out.println("listening on port " + port);
        final Socket socket = server.accept();
        System.out.println("connected " + socket.getRemoteSocketAddress());
        Thread reader = new Thread() {
            public void run() {
                try {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    while (true) {
                        byte type = in.readByte();
                        byte[] body = new byte[in.readUnsignedShort()];
                        in.readFully(body);
                        System.out.println("recv type=" + type + " len=" + body.length + " " + Arrays.toString(body).replace(",", ""));
                    }
                } catch (IOException e) {
                    System.out.println("disconnected");
                    System.exit(0);
                }
            }
        };
        reader.start();
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        BufferedReader lines = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = lines.readLine()) != null) {
            StringTokenizer fields = new StringTokenizer(line);
            if (!fields.hasMoreTokens()) {
                continue;
            }
            try {
                byte type = Byte.parseByte(fields.nextToken());
                byte[] body = new byte[fields.countTokens()];
                for (int i = 0; i < body.length; ++i) {
                    body[i] = Byte.parseByte(fields.nextToken());
                }
                out.writeByte(type);
                out.writeShort(body.length);
                out.write(body);
                out.flush();
                System.out.println("sent type=" + type + " len=" + body.length + " " + Arrays.toString(body).replace(",", ""));
            } catch (NumberFormatException e) {
                System.out.println("not sent: " + e.getMessage() + " (form: <type> <byte> <byte> ..., -128..127)");
            }
        }
        // With standard input closed the packets from the game are still printed.
    }
}
