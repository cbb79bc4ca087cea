package unnamed;

import multime.MultiME;

/**
 * Sends a running game's commands: a difficulty step, the town's item orders and resource views.
 *
 * Packets (type: body):
 *  111 sendOne(command):              command byte
 *  112 sendAt(side, amount, taskId):  side byte, amount int, task id int
 *  113 sendByte(taskId, mode):        task id int, mode byte
 *  114 sendTo(resourceId, index):     resource id int, selected index short (-1: none)
 */
public final class Commands extends DataWriter {

    static {
        MultiME.classLoaded("Commands");
    }

    private static final Commands instance = new Commands();

    public static Commands get() {
        return instance;
    }

    public final void sendOne(int command) {
        open((byte) 111);
        writeByte2(command);
        finish();
    }

    public final void sendAt(int side, int amount, int taskId) {
        open((byte) 112);
        writeByte2(side);
        writeInt2(amount);
        writeInt2(taskId);
        finish();
    }

    public final void sendByte(int taskId, byte mode) {
        open((byte) 113);
        writeInt2(taskId);
        writeByte2(mode);
        finish();
    }

    public final void sendTo(int resourceId, int index) {
        open((byte) 114);
        writeInt2(resourceId);
        writeShort2(index);
        finish();
    }
}
