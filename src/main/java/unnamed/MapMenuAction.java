package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * The room grid's left soft key: opens the room menu.
 */
final class MapMenuAction implements Action {

    final MapScreen owner;

    static {
        MultiME.classLoaded("qm");
    }

    MapMenuAction(MapScreen screen) {
        this.owner = screen;
    }

    @Override
    public final void run() {
        // Builds a new six-entry list on every run, in this order: stop, resume, info, the shared
        // GameManager item, lobby, the menu panel (section 0).
        Vector vector = new Vector();
        vector.addElement(new MenuItem(Text.stopLabel, new MapStopAction(this)));

        vector.addElement(new MenuItem(Text.resumeLabel, new MapResumeAction(this)));

        vector.addElement(new MenuItem(Text.infoLabel, new InfoCommand(this)));

        // This is the same shared instance on every run, not a new item built for this menu.
        vector.addElement(GameManager.getInstance().sharedItem);

        vector.addElement(new MenuItem(Text.lobbyLabel, new OpenLobbyAction(this)));

        vector.addElement(new MenuItem(Texts.shopTitle, new ByteCommand(this.owner, 0, MenuPanel.SECTIONS)));

        main.game.menu.show(vector, 0);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qm");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
