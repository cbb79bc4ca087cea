package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The trade window, shown in its own slot under the dialog while the server runs a trade: the
 * items on offer with their prices. Accept and cancel send their byte (ActionByteTask); the trade
 * closes when the server ends it or a friend is added (TradeSession.close, ClearListsTask).
 */
public final class TradeScreen extends Screen {

    static final byte CANCEL = 0;
    static final byte ACCEPT = 1;

    public static TradeScreen instance;
    /** The names of the items on offer. */
    public Vector items;
    /** Their prices in gold, as Integers, in step with items. */
    public Vector prices;
    /** The price texts already written, by price. */
    private final Hashtable cache = new Hashtable();
    private final String title;

    static {
        MultiME.classLoaded("TradeScreen");
    }

    TradeScreen(PlayerInfo partner, Vector items, Vector prices) {
        title = Texts.tradeTitle + partner.name;
        this.items = items;
        this.prices = prices;
        leftItem = new MenuItem(Texts.acceptLabel, new ActionByteTask(this, ACCEPT));
        rightItem = new MenuItem(Strings.cancelLabel, new ActionByteTask(this, CANCEL));
    }

    static Hashtable getCache(TradeScreen screen) {
        return screen.cache;
    }

    /** Opens the trade that the server started with the partner. */
    static void open(PlayerInfo partner, Vector items, Vector prices) {
        TradeSession.current = partner;
        instance = new TradeScreen(partner, items, prices);
        main.game.tradeWindow = instance;
    }

    public final void paint(Graphics g) {
        main.game.dimBackground(g);
        int rowHeight = lineHeight + 4;
        int top = drawWindow(g, title, items.size() * rowHeight + 8);
        for (int i = 0; i < items.size(); ++i) {
            main.game.textFont.drawString(g, (String) items.elementAt(i), 14, top + i * rowHeight, 0);
            main.game.textFont.drawString(g, priceText(prices.elementAt(i)), main.game.screenWidth - 14, top + i * rowHeight, 1);
        }
    }

    private String priceText(Object price) {
        String text = (String) cache.get(price);
        if (text == null) {
            text = main.game.formatPrice(((Integer) price).intValue(), 0, true);
            cache.put(price, text);
        }
        return text;
    }

    /**
     * Draws a window with a title, bodyHeight high, in the middle of the area above the bar, and
     * clears the bar for the soft keys. Returns the top of the window's body.
     */
    static int drawWindow(Graphics g, String title, int bodyHeight) {
        int height = WindowFrame.titleHeight + bodyHeight;
        int y = (main.game.height - height) / 2;
        main.game.skin.drawTitled(g, title, 10, y, main.game.screenWidth - 20, height);
        WindowFrame.fillBar(0, main.game.screenHeight - main.game.barHeight, main.game.screenWidth, main.game.barHeight, 0, g);
        return y + WindowFrame.titleHeight + 4;
    }
}
