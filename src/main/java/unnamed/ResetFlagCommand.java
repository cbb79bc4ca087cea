package unnamed;

import multime.MultiME;

/**
 * The chat panel's OK: clears its visible flag, so the panel hides and keeps the typed text for
 * the next key.
 */
final class ResetFlagCommand implements Action {

    static {
        MultiME.classLoaded("ResetFlagCommand");
    }

    ResetFlagCommand(ChatPanel panel) {
    }

    public final void run() {
        ChatPanel.visible = false;
    }
}
