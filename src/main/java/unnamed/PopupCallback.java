package unnamed;

import multime.MultiME;

/**
 * Runs when the notice that replaced a waiting popup closes: takes that popup off.
 */
final class PopupCallback implements Action {

    private final MessagePopup popup;

    static {
        MultiME.classLoaded("PopupCallback");
    }

    PopupCallback(MessagePopup popup) {
        this.popup = popup;
    }

    public final void run() {
        popup.close();
    }
}
