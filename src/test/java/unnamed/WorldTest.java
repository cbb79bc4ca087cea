/*
 * Tests drive the game's world through server packets. The setup loads a 20x8 tile map with
 * command -73, shows the game controller, and sends a territory (86) and the player's piece (85).
 * The helpers piece, territory and effect write packet bodies field by field. Each test then calls
 * waitDispatched before reading world state, ticks the game, and checks positions, pickups, the
 * packets the client sends back, and what widgets draw. World, GameMap, Pickups and TargetSprite
 * keep static state, which the tests read directly.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** The world's pieces, pickups, chaser, effects and markers, driven by the server's packets. */
public class WorldTest extends GameTestBase {

    /**
     * The player's avatar; the delivery test expects its id as the short in the packet sent on
     * delivery.
     */
    private final Avatar player = main.session.player;

    /** A 20x8 map: rows 1-6 walkable, cell (2,5) blocked, tile 80 at (1,4), (2,4), (0,2), (0,3). */
    @Before
    public void loadMap() throws Exception {
        // Two header bytes (width, height) followed by 20*8 = 160 cells, row by row, so cell (x,y)
        // sits at index 2 + y*20 + x.
        byte[] map = new byte[2 + 160];
        map[0] = 20;
        map[1] = 8;
        // Indices 20..139 cover rows 1 to 6 (i / 20), which leaves rows 0 and 7 unwalkable.
        for (int i = 20; i < 140; ++i) {
            map[2 + i] = 1;
        }
        map[2 + 5 * 20 + 2] = 0;
        // Cells (0,2) and (0,3) lie in walkable rows, so tile 80 replaces their 1.
        map[2 + 4 * 20 + 1] = map[2 + 4 * 20 + 2] = map[2 + 2 * 20] = map[2 + 3 * 20] = 80;
        Body b = body();
        b.out.writeShort(1);
        b.out.writeInt(map.length);
        b.out.write(map);
        serverSends(-73, b.bytes());
        GameController.getInstance().show();
        territory(999, 1, false);
        piece(0, 0, 0, 0, 4, 3);
        // Waiting for dispatch lets the packets above take effect; clearing the sent log means
        // each test's sent() sees only its own packets.
        waitDispatched();
        clearSent();
    }

    /**
     * Piece body, command 85: kind byte, id int, team byte, owner int, then cell x and y as bytes.
     * Cells are 24 pixels, so cell (8,4) starts at pixel (192,96).
     */
    static void piece(int kind, int id, int team, int owner, int cellX, int cellY) throws Exception {
        Body b = body();
        b.out.writeByte(kind);
        b.out.writeInt(id);
        b.out.writeByte(team);
        b.out.writeInt(owner);
        b.out.writeByte(cellX);
        b.out.writeByte(cellY);
        serverSends(85, b.bytes());
    }

    /**
     * Territory body, command 86: owner int, borders written twice, two bytes of 2, then the
     * active flag.
     */
    static void territory(int owner, int borders, boolean active) throws Exception {
        Body b = body();
        b.out.writeInt(owner);
        b.out.writeByte(borders);
        b.out.writeByte(borders);
        b.out.writeByte(2);
        b.out.writeByte(2);
        b.out.writeBoolean(active);
        serverSends(86, b.bytes());
    }

    /**
     * Casts whatever World returns, so an id bound to another type fails with ClassCastException.
     */
    static MovingPiece find(int id) {
        return (MovingPiece) World.findEntity(id);
    }

    @Test
    public void piecesFollowTheTileMapJumpAndCarryAnOverlay() throws Exception {
        piece(1, 3, 0, 0, 1, 5);
        piece(4, 7, 0, 0, 3, 5); // behind the blocked cell (2,5), tile 80 above
        waitDispatched();
        MovingPiece p = find(3);
        tick(23); // the jump from 46 crosses the whole cell above, x pinned to the probe
        assertEquals(53, p.posX);
        assertEquals(96, p.posY);
        tick(12);
        // Piece 7 (kind 4) put a pickup in team 0's list; it is gone once piece 3 has moved over
        // it.
        assertEquals(0, Pickups.byTeam[0].size());
        piece(3, 4, 0, 0, 6, 2); // the chaser, whose update skips Actor's
        // Command 89 carries a piece id and a string. Piece 4 gains an overlay, which clears
        // within 60 ticks.
        Body b = body();
        b.out.writeInt(4);
        b.out.writeUTF("Chao");
        serverSends(89, b.bytes());
        waitDispatched();
        p = find(4);
        assertNotNull(p.overlay);
        tick(60);
        assertNull(p.overlay);
    }

    @Test
    public void chaserOfPickupsCollectsThenFollowsItsOwner() throws Exception {
        piece(2, 1, 1, 1, 0, 0); // the owner, of a team without pickups
        piece(2, 2, 0, 1, 8, 4);
        piece(4, 7, 0, 0, 10, 4);
        waitDispatched();
        MovingPiece owner = find(1), follower = find(2);
        int ownerX = owner.posX;
        // The bound of 100 ticks makes the test fail rather than hang if the pickup is never
        // taken.
        for (int i = 0; i < 100 && Pickups.byTeam[0].size() > 0; ++i) {
            tick();
        }
        assertEquals(0, GameMap.sprites.size());
        // The collection report is command 85 with the pickup id (short 7) and the collector's id
        // (int 2).
        Packet sent = sent();
        assertEquals(85, sent.command);
        assertEquals(7, sent.data().readShort());
        assertEquals(2, sent.data().readInt());
        tick(2);
        assertEquals(ownerX, owner.posX);
        // The follower aims within -48..+44 pixels of its owner's y, the same band moveTo uses.
        assertTrue(follower.target.y >= owner.posY - 48 && follower.target.y <= owner.posY + 44);
    }

    @Test
    public void spawnPointsStartInTheBandAndScatter() throws Exception {
        piece(2, 1, 0, 1, 0, 0);
        piece(2, 2, 0, 1, 8, 0); // not walkable: a start in the band
        piece(2, 3, 0, 1, 8, 4);
        waitDispatched();
        for (int id = 1; id <= 2; ++id) {
            MovingPiece p = find(id);
            // Pieces starting on an unwalkable cell are placed at x in 96..404 on a 4-pixel grid
            // and y in 72..164.
            assertTrue(p.posX >= 96 && p.posX <= 96 + 308 && p.posX % 4 == 0);
            assertTrue(p.posY >= 72 && p.posY <= 164);
        }
        SpawnPoint kept = (SpawnPoint) find(3);
        assertEquals(192, kept.posX);
        assertEquals(96, kept.posY);
        for (int i = 0; i < 20; ++i) {
            // The target is drawn at random around the requested point, 200-48..200+44 by
            // 100-48..100+44, so repeating the call twenty times checks the range.
            kept.moveTo(new Point3(200, 100));
            assertTrue(kept.target.x >= 152 && kept.target.x <= 244 && kept.target.y >= 52 && kept.target.y <= 144);
        }
    }

    @Test
    public void chaserCatchesThePlayerAndDelivers() throws Exception {
        territory(999, 1, true);
        piece(0, 0, 0, 0, 10, 4);
        piece(3, 5, 0, 0, 0, 0);
        waitDispatched();
        // Loops until the chaser's catch opens a dialog, with at most 200 ticks.
        for (int i = 0; i < 200 && main.game.activeDialog == null; ++i) {
            tick();
        }
        assertTrue(TargetSprite.engaged);
        press(5);
        assertTrue(find(5).carrying);
        // lastId returning to -1 marks the delivery, which is then reported as command 86 with the
        // player's id and the chaser's id.
        for (int i = 0; i < 800 && TargetSprite.lastId != -1; ++i) {
            tick();
        }
        Packet sent = sent();
        assertEquals(86, sent.command);
        assertEquals(player.id, sent.data().readShort());
        assertEquals(5, sent.data().readInt());
        assertFalse(TargetSprite.engaged);
    }

    @Test
    public void effectsPlayOnceAndFollowTheirPiece() throws Exception {
        effect(0, 1, 0);
        effect(9, 2, 0); // no animation for 9
        World.addEffect((short) 0, (byte) 7, 0, new Point16()); // in no list: dropped
        piece(1, 3, 0, 0, 8, 4);
        effect(0, 0, 3);
        waitDispatched();
        tick();
        // After one tick nothing remains in upperEffects.
        assertEquals(0, World.upperEffects.size());
        SpriteEffect attached = (SpriteEffect) World.attachedEffects.elementAt(0);
        Graphics g = Image.createImage(176, 176).getGraphics();
        MovingPiece followed = find(3);
        attached.paint(g);
        // Painting places an attached effect at the followed piece's width field plus 2, the first
        // offset written by effect().
        assertEquals(followed.width + 2, attached.posX);
        // Once the followed piece leaves GameMap.pieces, the next paint removes the effect from
        // attachedEffects.
        GameMap.pieces.removeElement(followed);
        attached.paint(g);
        assertEquals(0, World.attachedEffects.size());
        // Three more ticks end the remaining effects, which do not repeat.
        tick(3);
        assertEquals(0, World.effects.size());
    }

    /**
     * Effect body, command 87: id short, kind byte, target piece id int, then two offsets, 2 and
     * -3.
     */
    static void effect(int id, int kind, int target) throws Exception {
        Body b = body();
        b.out.writeShort(id);
        b.out.writeByte(kind);
        b.out.writeInt(target);
        b.out.writeShort(2);
        b.out.writeShort(-3);
        serverSends(87, b.bytes());
    }

    @Test
    public void markersDrawOnScreenWhenAllowedAndPickupsDelegate() throws Exception {
        // Marker body, command 88: a string and an x and y short. The first marker is at x 50 and
        // the second at x 400.
        for (int i = 0; i < 2; ++i) {
            Body b = body();
            b.out.writeUTF("Nha");
            b.out.writeShort(i == 0 ? 50 : 400);
            b.out.writeShort(60);
            serverSends(88, b.bytes());
        }
        piece(4, 8, 1, 0, 3, 5);
        waitDispatched();
        assertTrue(drawnAt((BaseWidget) World.labels.elementAt(0)).startsWith("50,60 "));
        // The marker at x 400 draws nothing.
        assertEquals("", drawnAt((BaseWidget) World.labels.elementAt(1)));
        // Setting flag 1 hides markers. It is reset afterwards because the settings object is
        // shared.
        GameSettings.getInstance().flags[1] = 1;
        assertEquals("", drawnAt((BaseWidget) World.labels.elementAt(0)));
        GameSettings.getInstance().flags[1] = 0;
        // The pickup of piece 8 draws at cell (3,5), that is pixel (72,120).
        assertEquals("72,120 ", drawnAt((BaseWidget) GameMap.sprites.elementAt(0)));
    }

    /** Where a widget draws its images: "x,y " for each. */
    static String drawnAt(BaseWidget widget) {
        // Only image draws are recorded; text, colour and font calls do nothing, so an empty
        // result means no image was drawn.
        final StringBuffer at = new StringBuffer();
        widget.paint(new Graphics() {
            public void drawImage(Image image, int x, int y, int anchor) {
                at.append(x + "," + y + " ");
            }

            public void drawRegion(Image image, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
                at.append(x + "," + y + " ");
            }

            public void drawString(String text, int x, int y, int anchor) {
            }

            public void setColor(int color) {
            }

            public void setFont(Font font) {
            }
        });
        return at.toString();
    }

    @Test
    public void tryMoveKeepsFrozenAndBusyStates() {
        MovingPiece p = new MovingPiece();
        p.setPosition(96, 96);
        p.velocityY = 3;
        // With moveState -1, tryMove succeeds and zeroes velocityY.
        p.moveState = -1;
        assertTrue(p.tryMove(24, 0));
        assertEquals(0, p.velocityY);
        p.moveState = 2;
        assertTrue(p.tryMove(24, 0));
        assertEquals(2, p.moveState);
        // With moveState 7 the move is refused, the state becomes 1 and velocityX becomes 4, while
        // velocityY keeps its 3.
        p.moveState = 7;
        p.velocityY = 3;
        assertFalse(p.tryMove(24, 0));
        assertEquals(1, p.moveState);
        assertEquals(4, p.velocityX);
        assertEquals(3, p.velocityY);
        p.setPosition(24, 120);
        assertTrue(p.tryMove(24, 0));
        assertEquals(0, p.velocityX);
        // With flag 2 set, walkability is checked from anchorY 96 rather than from the position.
        p.flags = 2;
        p.anchorY = 96; // walkability from the anchor
        assertFalse(p.tryMove(24, 0));
    }

    @Test
    public void tryJumpProbesBelowAndBeside() {
        MovingPiece p = new MovingPiece();
        p.setPosition(24, 72);
        assertTrue(p.tryJump(24, 0));
        assertEquals(4, p.velocityY);
        // The jump probe sets anchorX to 31 from position x 24.
        assertEquals(31, p.anchorX);
        p.setPosition(24, 48);
        assertTrue(p.tryJump(0, 24));
        assertEquals(-4, p.velocityX);
        assertEquals(48, p.anchorY);
        // Pixel (240,96) is cell (10,4), where no jump is found. moveState 2 also blocks a jump.
        p.setPosition(240, 96);
        assertFalse(p.tryJump(24, 0));
        p.moveState = 2;
        p.setPosition(24, 72);
        assertFalse(p.tryJump(24, 0));
    }

    @Test
    public void rcCollectsOnePickupWithinTwoPixels() throws Exception {
        EnemyPiece made = new EnemyPiece(24, 48, 9, (byte) 1);
        assertEquals(1, made.team);
        assertEquals(24, made.posX);
        // The constructor stores its second argument, 48, in height.
        assertEquals(48, made.height);
        piece(1, 2, 0, 1, 8, 4);
        waitDispatched();
        EnemyPiece p = (EnemyPiece) find(2);
        p.chasing = true;
        // A pickup 3 pixels from the piece's x is out of reach and stays.
        Pickups.add((short) 1, (byte) 0, 195, 96);
        p.move();
        assertEquals(1, Pickups.byTeam[0].size());
        Pickups.add((short) 2, (byte) 0, 192, 96);
        // Only one of the two pickups within two pixels is taken, so two of the three remain.
        Pickups.add((short) 3, (byte) 0, 192, 97);
        p.posX = p.width = 192;
        p.posY = p.height = 96;
        p.move();
        assertEquals(2, Pickups.byTeam[0].size());
        // A collection clears chasing and canCollect and resets moveSpeed to 1 and hitChance to
        // 100.
        assertFalse(p.chasing || p.canCollect);
        assertEquals(1, p.moveSpeed);
        assertEquals(100, p.hitChance);
        // On team 1, a move leaves hitChance above 30 and at most 100.
        p.team = 1;
        p.move();
        assertTrue(p.hitChance > 30 && p.hitChance <= 100);
    }
}
