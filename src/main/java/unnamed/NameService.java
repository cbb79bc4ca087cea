package unnamed;

import multime.MultiME;

/**
 * Sends the name the player entered.
 *
 * Packets (type: body):
 *  121 submitName(name): name UTF
 */
public final class NameService extends DataWriter {

    static {
        MultiME.classLoaded("NameService");
    }

    private static final NameService instance = new NameService();

    public static NameService getInstance() {
        return instance;
    }

    public final void submitName(String name) {
        open((byte) 121);
        writeString(name);
        finish();
    }
}
