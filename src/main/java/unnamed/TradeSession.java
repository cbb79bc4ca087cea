package unnamed;

import multime.MultiME;

/**
 * The trade in progress, so that it can be ended from outside the trade window (LoadGameTask).
 */
public final class TradeSession {

    /** The partner of the trade in progress; null while there is none. */
    public static PlayerInfo current;

    static {
        MultiME.classLoaded("TradeSession");
    }

    /** Tells the server that the trade is cancelled. */
    public static void cancel() {
        RequestSender.getInstance().sendAction(TradeScreen.CANCEL);
    }

    /** Closes the trade window (ClearListsTask); the trade is over. */
    public static void close() {
        new ClearListsTask(TradeScreen.instance).run();
        current = null;
    }
}
