package unnamed;

import multime.MultiME;

/**
 * Sends the player's requests to the server: trade and item actions, commands, discards, the map
 * screen's stop, resume and messages, and record requests. Connection.getWriter is this sender.
 *
 * Packets (type: body):
 *  101 sendAction(action):               action byte
 *  102 sendAction(target, action):       target int, action byte
 *  103 sendItemAction(target, itemId):   target int, item id int
 *  104 sendCommand(command):             command byte
 *  105 discardItem(uid, slot):           uid int, slot byte
 *  106 resume(category):                 category byte
 *  107 stop():                           empty
 *  108 sendMessage(category, index, text): category byte, index byte, text UTF
 *  109 requestRecord(recordId):          record id byte
 */
public final class RequestSender extends DataWriter {

    static {
        MultiME.classLoaded("RequestSender");
    }

    private static final RequestSender instance = new RequestSender();

    public static RequestSender getInstance() {
        return instance;
    }

    public final void sendAction(byte action) {
        open((byte) 101);
        writeByte2(action);
        finish();
    }

    public final void sendAction(int target, byte action) {
        open((byte) 102);
        writeInt2(target);
        writeByte2(action);
        finish();
    }

    public final void sendItemAction(int target, int itemId) {
        open((byte) 103);
        writeInt2(target);
        writeInt2(itemId);
        finish();
    }

    public final void sendCommand(int command) {
        open((byte) 104);
        writeByte2(command);
        finish();
    }

    public final void discardItem(int uid, int slot) {
        open((byte) 105);
        writeInt2(uid);
        writeByte2(slot);
        finish();
    }

    public final void resume(byte category) {
        open((byte) 106);
        writeByte2(category);
        finish();
    }

    public final void stop() {
        open((byte) 107);
        finish();
    }

    public final void sendMessage(byte category, byte index, String text) {
        open((byte) 108);
        writeByte2(category);
        writeByte2(index);
        writeString(text);
        finish();
    }

    public final void requestRecord(byte recordId) {
        open((byte) 109);
        writeByte2(recordId);
        finish();
    }
}
