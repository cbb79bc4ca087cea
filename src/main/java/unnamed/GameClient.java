package unnamed;

import multime.MultiME;

/**
 * Sends the card game's choices to the server: the cards in the order the player set, and text.
 *
 * Packets (type: body):
 *  115 sendCards(cards, mode):   count short, each card's id short, mode byte
 *  116 sendText(text, a, b):     text UTF, a byte, b byte
 */
public final class GameClient extends DataWriter {

    static {
        MultiME.classLoaded("GameClient");
    }

    private static final GameClient instance = new GameClient();

    public static GameClient getInstance() {
        return instance;
    }

    public final void sendCards(ItemEntry[] cards, int mode) {
        open((byte) 115);
        writeShort2(cards.length);
        for (int i = 0; i < cards.length; ++i) {
            writeShort2(cards[i].id);
        }
        writeByte2(mode);
        finish();
    }

    public final void sendText(String text, int a, int b) {
        open((byte) 116);
        writeString(text);
        writeByte2(a);
        writeByte2(b);
        finish();
    }
}
