package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The table: the game that TablePacketHandler's packets start and move on (the room's players, the hand, the
 * pieces, the turn and the last chat line), drawn over the world that holds its map. Back returns to
 * the lobby.
 */
public final class GameController extends GameScreen implements Action {

    private static GameController instance;
    public short[] hand = new short[0];
    /** The pieces (PieceInfo) at their pixel positions. */
    public Vector pieces = new Vector();
    public String turn = "";
    public String chat = "";

    static {
        MultiME.classLoaded("GameController");
    }

    public static GameController getInstance() {
        if (instance == null) {
            instance = new GameController();
        }
        return instance;
    }

    private GameController() {
        exitItem = new MenuItem(Strings.backLabel, this);
    }

    public final void run() {
        Navigator.getInstance().openLobby(main.session.player.id);
    }

    public final void startGame(byte mode, int state, short[] hand, byte rope, Vector pieces, Vector players) {
        this.hand = hand;
        this.pieces = pieces;
        RoomHandler.players = players;
        turn = chat = "";
        show();
    }

    public final void showResults(ScoreEntry[] entries) {
        StringBuffer text = new StringBuffer(Text.resultsTitle);
        for (int i = 0; i < entries.length; ++i) {
            text.append('\n').append(entries[i].name).append(": ").append(entries[i].score).append(", ").append(main.game.formatPrice(entries[i].money, 0, true));
        }
        main.game.showMessage(text.toString());
    }

    public final void addPiece(PieceInfo piece) {
        pieces.addElement(piece);
    }

    /** The table's map is the world's. */
    public final void loadMap(byte[] data, short id) {
        World.load(data, id);
    }

    /** Moves the piece of the given type to the given cell (24 px each). */
    public final void movePiece(PieceInfo to) {
        for (int i = 0; i < pieces.size(); ++i) {
            PieceInfo piece = (PieceInfo) pieces.elementAt(i);
            if (piece.type == to.type) {
                piece.x = to.x * 24;
                piece.y = to.y * 24;
            }
        }
    }

    /** Type 0 gives the seat to play and its position; any other type the players' statuses. */
    public final void updateTurn(byte type, byte seat, short position, Vector states) {
        if (type == 0) {
            turn = Text.turnLabel + seat + " (" + position + ")";
            return;
        }
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < states.size(); ++i) {
            PlayerState player = (PlayerState) states.elementAt(i);
            text.append('#').append(player.id).append('=').append(player.status).append(' ');
        }
        turn = text.toString();
    }

    public final void showChat(short sender, String message) {
        chat = "#" + sender + ": " + message;
    }

    public final void paint(Graphics g) {
        main.game.paint(g);
        main.game.paintOverlay(g);
        BitmapFont font = main.game.smallFont;
        int line = font.getHeight();
        font.drawString(g, Text.tableLabel + GameFlow.gameId, 4, 2, 0);
        int y = 2 + line;
        for (int i = 0; i < RoomHandler.players.size(); ++i, y += line) {
            RoomPlayer player = (RoomPlayer) RoomHandler.players.elementAt(i);
            font.drawString(g, player.name + " (" + player.level + ") " + player.score, 4, y, 0);
        }
        g.setColor(0xFFFF80);
        // The pieces stay between the players and the three lines at the bottom.
        g.setClip(0, y, main.game.width, main.game.height - 3 * line - y);
        for (int i = 0; i < pieces.size(); ++i) {
            PieceInfo piece = (PieceInfo) pieces.elementAt(i);
            g.fillRect(4 + piece.x, y + piece.y, 20, 20);
        }
        g.setClip(0, 0, main.game.screenWidth, main.game.screenHeight);
        StringBuffer cards = new StringBuffer();
        for (int i = 0; i < hand.length; ++i) {
            cards.append(hand[i]).append(' ');
        }
        int bottom = main.game.height - 3 * line;
        font.drawString(g, cards.toString(), 4, bottom, 0);
        font.drawString(g, turn, 4, bottom + line, 0);
        font.drawString(g, chat, 4, bottom + 2 * line, 0);
        super.paint(g);
    }
}
