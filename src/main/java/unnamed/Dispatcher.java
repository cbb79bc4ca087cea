package unnamed;

import multime.MultiME;

/**
 * Sends a town's placement orders to the server.
 *
 * Packets (type: body):
 *  123 dispatch(order): action byte, x short, y short, amount byte, structure type short
 */
public final class Dispatcher extends DataWriter {

    static {
        MultiME.classLoaded("Dispatcher");
    }

    private static final Dispatcher instance = new Dispatcher();

    public static Dispatcher get() {
        return instance;
    }

    public final void dispatch(PlaceOrder order) {
        open((byte) 123);
        writeByte2(order.action);
        writeShort2(order.x);
        writeShort2(order.y);
        writeByte2(order.amount);
        writeShort2(order.typeId);
        finish();
    }
}
