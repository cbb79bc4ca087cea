package unnamed;

import multime.MultiME;

/**
 * Sends the player's answer to a server request: the chosen menu entry for the request's id.
 *
 * Packets (type: body):
 *  110 send(selected, requestId, answer): selected entry short, request id int, answer byte
 */
public final class CommandSender extends DataWriter {

    static {
        MultiME.classLoaded("CommandSender");
    }

    private static final CommandSender instance = new CommandSender();

    public static CommandSender getInstance() {
        return instance;
    }

    public final void send(int selected, int requestId, int answer) {
        open((byte) 110);
        writeShort2(selected);
        writeInt2(requestId);
        writeByte2(answer);
        finish();
    }
}
