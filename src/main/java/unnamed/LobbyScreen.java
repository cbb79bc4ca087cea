package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The lobby of the chosen room: what ServerPacketHandler reads (the table and its seats, the maps,
 * the last result and score, the server's status), one line each. Back returns to the room grid.
 */
public final class LobbyScreen extends Screen implements Action {

    private static LobbyScreen instance;
    /** True from the players' arrival until the lobby resets. */
    public boolean waiting;
    /** 0 table and players, 1 maps, 2 result, 3 score, 4 status. */
    public final String[] lines = { "", "", "", "", "" };
    /** The seats (PlayerSlot). */
    public Vector slots = new Vector();

    static {
        MultiME.classLoaded("LobbyScreen");
    }

    public static LobbyScreen getInstance() {
        if (instance == null) {
            instance = new LobbyScreen();
        }
        return instance;
    }

    private LobbyScreen() {
        rightItem = new MenuItem(Strings.backLabel, this);
    }

    /** Back: the table's handler (TablePacketHandler) takes the packets again. */
    public final void run() {
        TablePacketHandler.register();
        Navigator.getInstance().showScreen(3);
    }

    /** Clears the table, its seats, maps, result and score; the status stays. */
    public static void reset() {
        LobbyScreen lobby = getInstance();
        lobby.slots = new Vector();
        for (int i = 0; i < 4; ++i) {
            lobby.lines[i] = "";
        }
    }

    public final void showResult(int gameId, int score, boolean victory) {
        lines[2] = Text.gameLabel + gameId + ": " + (victory ? Text.winText : Text.loseText) + ", " + score;
    }

    public final void showScore(int teamId, byte actions, int score1, int score2) {
        lines[3] = Text.teamLabel + teamId + ": " + actions + Text.turnsLabel + ", " + score1 + " - " + score2;
    }

    public final void setPlayers(int tableId, byte count, Vector slots) {
        this.slots = slots;
        waiting = true;
        lines[0] = Text.tableLabel + tableId + ": " + count + Text.playersLabel;
    }

    public final void updateMaps(int tableId, byte[] maps) {
        StringBuffer text = new StringBuffer(Text.mapsLabel).append(tableId).append(':');
        for (int i = 0; i < maps.length; ++i) {
            text.append(' ').append(maps[i]);
        }
        lines[1] = text.toString();
    }

    public final void setMaps(int tableId, byte[] maps, int teams) {
        updateMaps(tableId, maps);
        lines[1] += ", " + teams + Text.teamsLabel;
    }

    public final void setStatus(String status) {
        lines[4] = status;
    }

    public final void paint(Graphics g) {
        main.game.backdrop.paint(g);
        String room = Buildings.get().room;
        main.game.titleFont.drawString(g, Text.lobbyLabel + (room != null ? " - " + room : ""), main.game.centerX, 4, 2);
        int y = 8 + main.game.titleFont.getHeight();
        for (int i = 0; i < slots.size(); ++i) {
            g.setColor(0xFFFFFF);
            int x = 4 + i * 12;
            if (((PlayerSlot) slots.elementAt(i)).state != 0) {
                g.fillRect(x, y, 10, 10);
            } else {
                g.drawRect(x, y, 9, 9);
            }
        }
        y += 14;
        for (int i = 0; i < lines.length; ++i) {
            // A long line (13 maps, a long status) wraps to the screen's width.
            Vector rows = main.game.smallFont.wrap(lines[i], main.game.width - 8);
            for (int j = 0; j < rows.size(); ++j, y += main.game.smallFont.getHeight()) {
                main.game.smallFont.drawString(g, (String) rows.elementAt(j), 4, y, 0);
            }
        }
        if (waiting) {
            main.game.smallFont.drawString(g, Text.waitingText, 4, y, 0);
        }
        super.paint(g);
    }
}
