/*
 * An Action that sends the owner's category, its lastIndex cut to a byte (300 becomes 44) and the
 * input box text, then closes the input.
 */
package unnamed;

import multime.MultiME;

final class SendRoomKeyAction implements Action {

    private MapScreen owner;

    static {
        MultiME.classLoaded("qr");
    }

    SendRoomKeyAction(MapScreen screen) {
        this.owner = screen;
    }

    @Override
    public final void run() {
        RequestSender.getInstance().sendMessage(this.owner.category, (byte)this.owner.lastIndex, main.game.inputBox.getText());

        main.game.closeInput();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qr");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
