package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * The world that the game paints and ticks behind its screens: the map with its pieces, pickups,
 * effects and name markers. With no map loaded it does nothing.
 */
public final class World extends GameMap {

    /** Effects by kind: 0 attached to a piece, 1 on the map, 2 above the pieces, 3 on the screen. */
    public static Vector attachedEffects = new Vector();
    public static Vector effects = new Vector();
    public static Vector upperEffects = new Vector();
    public static Vector screenEffects = new Vector();
    /** The NameLabels on the map. */
    public static Vector labels = new Vector();
    public static Image markerImage;
    /** Ids of the targeted and of the selected piece; -1 for none. */
    public static int activeTarget = -1;
    public static int selectedId = -1;
    private static SpriteSheet pieceSheet;

    static {
        MultiME.classLoaded("World");
    }

    /** Loads a map (packet -73); what lay on the last one is cleared. */
    public static void load(byte[] data, short id) {
        loadTiles(data, id);
        Vector[] lists = { pieces, sprites, Pickups.byTeam[0], Pickups.byTeam[1], attachedEffects, effects, upperEffects, screenEffects, labels };
        for (int i = 0; i < lists.length; ++i) {
            lists[i].removeAllElements();
        }
        markerImage = ImageLoader.load("marker");
        pieceSheet = SpriteSheet.loadSheet("pieces", 24 * Metrics.scale, 24 * Metrics.scale);
        MapScreen.getInstance().markerSprites = SpriteSheet.loadSheet("markers", 16 * Metrics.scale, 16 * Metrics.scale);
    }

    /**
     * Puts a piece on the map (packet 85): kind 0 places the player, 1 is an EnemyPiece, 2 a SpawnPoint,
     * 3 the chaser (TargetSprite) and 4 a pickup of the team.
     */
    public static void addPiece(int kind, int id, byte team, int owner, int x, int y) {
        if (kind == 0) {
            main.session.player.positionX = x;
            main.session.player.positionY = y;
            return;
        }
        if (kind == 4) {
            Pickups.add((short) id, team, x, y);
            return;
        }
        MovingPiece piece = kind == 1 ? new EnemyPiece(x, y, id, team) : kind == 2 ? new SpawnPoint(id, team, (byte) 0) : new TargetSprite(id, team);
        piece.frame = (byte) kind;
        piece.posX = piece.originX = x;
        piece.posY = piece.originY = y;
        piece.setPosition(x, y);
        if (piece instanceof EnemyPiece) {
            ((EnemyPiece) piece).owner = owner;
            ((EnemyPiece) piece).team = team;
        }
        piece.start();
        pieces.addElement(piece);
    }

    /** Starts an effect (packet 87) in the list of its kind, 0 to 3 (else it is dropped); kind 0 follows the piece target. */
    public static void addEffect(short spriteId, byte kind, int target, Point16 offset) {
        SpriteEffect effect = new SpriteEffect();
        effect.spriteId = spriteId;
        effect.kind = kind;
        effect.target = target;
        effect.posX = effect.offsetX = offset.x;
        effect.posY = effect.offsetY = offset.y;
        Vector[] lists = { attachedEffects, effects, upperEffects, screenEffects };
        if (kind >= 0 && kind < lists.length) {
            lists[kind].addElement(effect);
        }
    }

    /** Shows a text over a piece (packet 89). */
    public static void say(int id, String text) {
        Actor piece = (Actor) findEntity(id);
        if (piece != null) {
            piece.overlay = new Overlay(text);
        }
    }

    /** The piece with this id, or null. */
    public static BaseWidget findEntity(int id) {
        for (int i = 0; i < pieces.size(); ++i) {
            Actor piece = (Actor) pieces.elementAt(i);
            if (piece.id == id) {
                return piece;
            }
        }
        return null;
    }

    public final void tick() {
        if (tiles == null) {
            return;
        }
        Object[] all = copy(pieces);
        for (int i = 0; i < all.length; ++i) {
            ((MovingPiece) all[i]).tick();
        }
        Vector[] lists = { sprites, attachedEffects, effects, upperEffects, screenEffects };
        for (int k = 0; k < lists.length; ++k) {
            all = copy(lists[k]);
            for (int i = 0; i < all.length; ++i) {
                ((BaseWidget) all[i]).update();
            }
        }
        for (int i = 0; i < labels.size(); ++i) {
            ((NameLabel) labels.elementAt(i)).advanceFrame();
        }
    }

    /** A tap on a piece selects it; a tap elsewhere clears the selection. */
    public final void handleInput() {
        if (tiles == null || !main.game.pointerPressed) {
            return;
        }
        Camera camera = Camera.getInstance();
        int x = (main.game.pointerX + camera.left) / Metrics.scale;
        int y = (main.game.pointerY + camera.top) / Metrics.scale;
        selectedId = -1;
        for (int i = 0; i < pieces.size(); ++i) {
            Actor piece = (Actor) pieces.elementAt(i);
            if (x >= piece.width - 12 && x < piece.width + 12 && y >= piece.height - 12 && y < piece.height + 12) {
                selectedId = piece.id;
            }
        }
    }

    public final void paint(Graphics g) {
        if (tiles == null) {
            return;
        }
        MapRenderer.prepare();
        Camera camera = Camera.getInstance();
        g.translate(-camera.left, -camera.top);
        MapRenderer.paint(g);
        paintAll(g, sprites);
        paintAll(g, attachedEffects);
        paintAll(g, effects);
        for (int i = 0; i < pieces.size(); ++i) {
            Actor piece = (Actor) pieces.elementAt(i);
            pieceSheet.drawFrameChecked(piece.frame, piece.width * Metrics.scale, piece.height * Metrics.scale, 0, Graphics.HCENTER | Graphics.VCENTER, g);
            piece.paint(g);
        }
        main.session.player.draw(g, main.session.player.positionX * Metrics.scale, main.session.player.positionY * Metrics.scale, true);
        paintAll(g, upperEffects);
        paintAll(g, labels);
        g.translate(camera.left, camera.top);
    }

    /** The screen effects, drawn over the screen. */
    public final void paintOverlay(Graphics g) {
        if (tiles != null) {
            paintAll(g, screenEffects);
        }
    }

    private static void paintAll(Graphics g, Vector list) {
        Object[] all = copy(list);
        for (int i = 0; i < all.length; ++i) {
            ((BaseWidget) all[i]).paint(g);
        }
    }

    private static Object[] copy(Vector list) {
        Object[] all = new Object[list.size()];
        list.copyInto(all);
        return all;
    }
}
