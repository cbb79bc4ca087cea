package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * The player's orders in a running game, each three numbers: its kind, its target and its value.
 * place sends an order now; queue keeps one, and the kept orders go out, oldest first, just
 * before the next placed one.
 *
 * Packets (type: body):
 *  122 order: kind int, target int, value int
 */
public final class Orders extends DataWriter {

    static {
        MultiME.classLoaded("Orders");
    }

    private static final Orders instance = new Orders();
    /** The kept orders (int[3]), oldest first. */
    final Vector queued = new Vector();

    public static Orders get() {
        return instance;
    }

    public final void place(int kind, int target, int value) {
        while (queued.size() > 0) {
            int[] order = (int[]) queued.elementAt(0);
            queued.removeElementAt(0);
            send(order[0], order[1], order[2]);
        }
        send(kind, target, value);
    }

    public final void queue(int kind, int target, int value) {
        queued.addElement(new int[] { kind, target, value });
    }

    private void send(int kind, int target, int value) {
        open((byte) 122);
        writeInt2(kind);
        writeInt2(target);
        writeInt2(value);
        finish();
    }
}
