package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * The pickups lying on the map, one list per team. Each is a DelegateSprite whose flags2 holds its
 * id; EnemyPiece pieces of the team chase and collect them.
 */
public final class Pickups {

    public static Vector[] byTeam = { new Vector(), new Vector() };
    private static SpriteSheet sheet;

    static {
        MultiME.classLoaded("Pickups");
    }

    /** Lays a pickup of the team at x, y. */
    public static void add(short id, byte team, int x, int y) {
        if (sheet == null) {
            sheet = SpriteSheet.loadSheet("pickup", 16 * Metrics.scale, 16 * Metrics.scale);
        }
        DelegateSprite pickup = new DelegateSprite(x, y);
        pickup.flags2 = id;
        pickup.sprite = new AnimatedSprite(sheet, x, y);
        byTeam[team].addElement(pickup);
        GameMap.sprites.addElement(pickup);
        refresh();
    }

    /** The pickups changed: each chasing EnemyPiece picks its target again. */
    public static void refresh() {
        for (int i = 0; i < GameMap.pieces.size(); ++i) {
            Object piece = GameMap.pieces.elementAt(i);
            if (piece instanceof EnemyPiece && ((EnemyPiece) piece).chasing) {
                ((EnemyPiece) piece).chooseTarget();
            }
        }
    }

    /** Tells the server (packet 85) that the piece collected the pickup. */
    public static void collect(short id, int pieceId) {
        MapClient.getInstance().sendPiece((byte) 85, id, pieceId);
    }
}
