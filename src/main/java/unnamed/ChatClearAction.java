/*
 * An Action bound to one ChatPanel: run empties that panel's chatBox, clears the static
 * ChatPanel.visible flag shared by all panels, and makes the box editable again.
 */
package unnamed;

import multime.MultiME;

final class ChatClearAction implements Action {

    private ChatPanel owner;

    static {
        MultiME.classLoaded("qt");
    }

    ChatClearAction(ChatPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void run() {
        this.owner.chatBox.setText("");
        ChatPanel.visible = false;
        this.owner.chatBox.setEditable(true);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qt");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
