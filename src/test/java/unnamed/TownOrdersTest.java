/*
 * Covers placing a structure in a town, the game and scene order menus, the tool, offer and hint
 * tooltips, the options panel and two difficulty actions. The tests send packets 80, 81 and 82,
 * press keys and read back the sent packets. startGame sends packet 81 with game 42, three catalog
 * items, two resources, offers and two tools, waits for dispatch and returns the resulting Game
 * screen. ints checks a packet's command and reads n ints from it; the remaining helpers read
 * private fields of the active popup and of the Tooltip class by reflection.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/** Town placement, the order and difficulty menus, the tooltips and the options screen. */
public class TownOrdersTest extends GameTestBase {

    @Before
    public void calm() throws Exception {
        main.game.closeDialog();
        main.game.closeMenus();
        clearSent();
    }

    private static Game startGame() throws Exception {
        Body b = body();
        b.out.writeInt(42);
        b.out.writeShort(3); // catalog: level, code, name, stats, link
        item(b, -1, 1, "Kiếm", 10, 2, 1);
        item(b, 3, 2, "Búa", 5, 0, -1);
        item(b, -1, 3, "Đá", 1, 1, -2);
        b.out.writeShort(2);
        b.out.writeInt(100); b.out.writeShort(4); b.out.writeUTF("Gỗ");
        b.out.writeInt(101); b.out.writeShort(5); b.out.writeUTF("Sắt");
        b.out.writeShort(1); b.out.writeShort(1); // offers
        b.out.writeShort(2); // tools: item, wear, note
        b.out.writeShort(0); b.out.writeByte(25); b.out.writeUTF("mòn");
        b.out.writeShort(2); b.out.writeByte(50); b.out.writeUTF("");
        serverSends(81, b.bytes());
        waitDispatched();
        return (Game) main.game.currentScreen;
    }

    private static void item(Body b, int level, int code, String name, int s0, int s1, int link) throws Exception {
        b.out.writeByte(level); b.out.writeShort(code); b.out.writeUTF(name);
        b.out.writeInt(s0); b.out.writeInt(s1); b.out.writeShort(link);
    }

    /** Runs the menu entry at index. */
    private static void choose(int index) {
        main.game.menu.selectedIndex = index;
        press(5);
    }

    private static int[] ints(Packet p, int type, int n) throws Exception {
        assertEquals(type, p.command);
        int[] v = new int[n];
        for (int i = 0; i < n; ++i) {
            v[i] = p.getInput().readInt();
        }
        return v;
    }

    /**
     * Passing null as the object reads a static field, as lines does for Tooltip.
     */
    private static Object field(Class c, Object o, String name) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static String dialogText() throws Exception {
        return (String) field(MessagePopup.class, main.game.activeDialog, "text");
    }

    private static Vector lines() throws Exception {
        return (Vector) field(Tooltip.class, null, "lines");
    }

    private static String line(int i) throws Exception {
        return (String) lines().elementAt(i);
    }

    @Test
    public void placesStructureInTown() throws Exception {
        Body b = body();
        // Packet 80: the town name, two bytes, then one building with id 7 named Nhà.
        b.out.writeUTF("Làng Đá"); b.out.writeByte(5); b.out.writeByte(4);
        b.out.writeShort(1);
        b.out.writeShort(7); b.out.writeShort(1); b.out.writeByte(0); b.out.writeUTF("Nhà"); b.out.writeUTF("Ở");
        serverSends(80, b.bytes());
        waitDispatched();
        TownScreen town = (TownScreen) main.game.currentScreen;
        press(10); // ScreenAction: the town's menu
        assertTrue(main.game.menu.items.elementAt(0) instanceof ImageEntry);
        choose(0); // ScreenInitAction
        assertFalse(main.game.menu.visible);
        assertEquals(Strings.restoreLabel, town.rightItem.label);
        assertNull(town.leftItem);
        press(6);
        press(8); // cursor at tile 1, 1
        press(11); // ScreenRefreshAction lists the mode's buildings
        assertTrue(main.game.menu.items.elementAt(0) instanceof InfoEntry);
        choose(0); // PlaceAction
        // The place packet holds byte 1, then x and y packed as x * 65536 + y (both are 24), a
        // skipped byte and the building id 7.
        DataInputStream in = sent().getInput();
        assertEquals(1, in.readByte());
        assertEquals(24 * 65536 + 24, in.readInt()); // x, y
        in.readByte();
        assertEquals(7, in.readShort());
        assertEquals(Strings.placedText, dialogText());
        press(5);
        press(10);
        choose(0); // placement again starts at the saved tile
        // Starting at the saved tile puts the player at 24 and scrolls the viewport to 24 *
        // Metrics.scale.
        assertEquals(24, main.game.player.positionX);
        assertEquals(24 * Metrics.scale, Viewport.get().y);
        press(11);
        choose(1); // cancel: StringArgAction
        assertEquals(Strings.cancelledText, dialogText());
        assertEquals(Strings.menuLabel, town.leftItem.label);
    }

    @Test
    public void ordersFromGameAndSceneMenus() throws Exception {
        Game game = startGame();
        DifficultySettings.get().difficulty = 0;
        press(10);
        choose(3); // queue: ThreeIntAction keeps it
        press(10);
        choose(0); // ConfirmMenuAction asks
        assertNotNull(main.game.activeDialog);
        press(5); // DelayedCallAction places the kept order, then this one
        // The queued order goes out first as 2, 42, 0 and the confirmed one follows as 1, 42, 0;
        // both are packet 122 for game 42.
        assertArrayEquals(new int[] { 2, 42, 0 }, ints(sent(), 122, 3));
        assertArrayEquals(new int[] { 1, 42, 0 }, ints(sent(), 122, 3));
        choose(4); // ViewAction without the scene
        DataInputStream in = sent().getInput();
        // Outside the scene, ViewAction sends resource 100 with cell -1; inside it, ViewAction
        // sends resource 101 with the selected cell 1.
        assertEquals(100, in.readInt());
        assertEquals(-1, in.readShort());
        choose(main.game.menu.items.size() - 1); // the map: Scene
        assertSame(Game.currentScreen, main.game.currentScreen);
        press(6);
        press(10);
        choose(1); // DispatchAction on the selected cell
        // From the scene, the dispatch order carries 3 followed by the selected cell 1, 1.
        assertArrayEquals(new int[] { 3, 1, 1 }, ints(sent(), 122, 3));
        choose(8); // ViewAction with the scene's cell
        in = sent().getInput();
        assertEquals(101, in.readInt());
        assertEquals(1, in.readShort());
        game.step(Game.BACK);
    }

    @Test
    public void tooltipsShowTheirLinesAndSelect() throws Exception {
        Game game = startGame();
        game.step(Game.TOOLS);
        tick();
        assertSame(Tooltip.get(), main.game.overlay);
        assertTrue(Tooltip.visible);
        // A tool worn 25 shows 100 - 25 = 75%; press 6 moves to the second tool, worn 50, which
        // shows 50%.
        assertEquals(Strings.durabilityLabel + "75%", line(0));
        press(6);
        assertEquals(Strings.durabilityLabel + "50%", line(0));
        game.step(Game.OFFERS);
        tick();
        // The offer shows the item Búa, then its stats 5 and 0 through formatStat, then its level
        // 3 after the first detail label.
        assertEquals("Búa", line(0));
        assertEquals(main.game.formatStat(5, 0, false), line(1));
        assertEquals(Strings.detailLabels[0] + "3", line(2));
        game.step(Game.SCENE);
        game.step(Game.HINTS);
        // In the hints, press 6 reaches the second resource, Sắt, and selecting it sets the
        // screen's index to 1.
        press(6);
        assertEquals("Sắt", line(0));
        press(5); // SelectAction
        assertFalse(Tooltip.visible);
        assertNull(main.game.overlay);
        assertEquals(1, ((GameScreen) main.game.currentScreen).selectedIndex);
    }

    @Test
    public void optionsScreen() throws Exception {
        Body b = body();
        b.out.writeUTF("Lưu cài đặt trận này?");
        serverSends(82, b.bytes());
        waitDispatched();
        OptionsScreen options = (OptionsScreen) main.game.overlay;
        press(5); // OptionsConfirmAction
        assertEquals(Strings.optionLabels[0], options.centerItem.label);
        press(2); // the panel wraps to OptionsIgnoreAction
        press(5);
        assertEquals(Strings.optionLabels[2], options.centerItem.label);
        assertSame(options, main.game.overlay);
        press(8);
        press(8);
        press(5); // OptionsSaveAction saves, then closes
        assertNull(main.game.overlay);
        // Opened a second time, the panel closes on press 10 without going through the save path.
        serverSends(82, b.bytes());
        waitDispatched();
        press(10); // back: ReturnAction
        assertNull(main.game.overlay);
    }

    @Test
    public void rotateActionTable() {
        // Each row is a key followed by the difficulty that key gives from each starting value 0
        // to 7; for example, with key 8 held, difficulty 0 becomes 4 and difficulty 7 stays 7.
        int[][] table = { { 8, 4, 5, 2, 6, 4, 7, 6, 7 }, { 2, 0, 1, 2, 3, 0, 1, 3, 5 }, { 6, 3, 2, 2, 1, 3, 5, 7, 7 }, { 4, 0, 3, 1, 0, 4, 3, 4, 6 } };
        RotateAction rotate = new RotateAction(null);
        for (int k = 0; k < table.length; ++k) {
            for (int n = 0; n < 8; ++n) {
                DifficultySettings.get().difficulty = n;
                // The key is held only around run, so each row sees just its own key.
                main.game.keyStates[table[k][0]] = true;
                rotate.run();
                main.game.keyStates[table[k][0]] = false;
                assertEquals("key " + table[k][0] + " from " + n, table[k][n + 1], DifficultySettings.get().difficulty);
            }
        }
    }

    @Test
    public void cycleDifficultyCodes() throws Exception {
        // Difficulty 0 sends code 11, difficulty 7 sends 10 and every other level sends 9; the
        // dialog title shows that difficulty's name.
        int[] codes = { 11, 9, 9, 9, 9, 9, 9, 10 };
        for (int n = 0; n < 8; ++n) {
            DifficultySettings.get().difficulty = n;
            new CycleDifficultyAction(null).run();
            Packet p = sent();
            assertEquals(111, p.command);
            assertEquals(codes[n], p.getInput().readByte());
            assertEquals(Strings.titlePrefix + Strings.difficultyNames[n] + "...", dialogText());
        }
    }
}
