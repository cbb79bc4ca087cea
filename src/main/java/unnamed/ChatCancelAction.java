package unnamed;

import multime.MultiME;

/**
 * The chat panel's cancel: drops the typed text and hides the panel.
 */
final class ChatCancelAction implements Action {

    private final ChatPanel owner;

    static {
        MultiME.classLoaded("ChatCancelAction");
    }

    ChatCancelAction(ChatPanel panel) {
        owner = panel;
    }

    public final void run() {
        owner.chatBox.reset();
        ChatPanel.visible = false;
    }
}
