package unnamed;

import multime.MultiME;

/**
 * The chat panel's send: hands the typed text to the panel's listener, then clears and hides the
 * panel (ChatClearAction).
 */
final class ChatSendAction implements Action {

    private final ChatPanel owner;

    static {
        MultiME.classLoaded("ChatSendAction");
    }

    ChatSendAction(ChatPanel panel) {
        owner = panel;
    }

    public final void run() {
        owner.callback.textEntered(owner.chatBox.getText());
        new ChatClearAction(owner).run();
    }
}
