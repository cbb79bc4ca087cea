/*
 * Drives the room grid, its menu, the lobby and the table with simulated key presses, taps and
 * server packets, then checks the screens, the decoded state and the sent packets. Helpers open
 * the grid from the game menu, run entries of the open menu, type into the input dialog by
 * reflection, and build lobby packets headed by the stage and GameManager.selectedGame. Because
 * main is static and shared, each test starts with dialogs and menus closed, TablePacketHandler
 * registered and no sent packets. The handler is registered again after each test, so a test that
 * leaves ServerPacketHandler installed does not carry it into the next one.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The room grid (MapScreen), its menu (MapMenuAction), the lobby (ServerPacketHandler) and the table (TablePacketHandler). */
public class RoomTest extends GameTestBase {

    @Before
    public void reset() throws Exception {
        main.game.closeDialog();
        main.game.closeMenus();
        TablePacketHandler.register();
        clearSent();
    }

    @After
    public void giveBackTheTable() {
        TablePacketHandler.register();
    }

    /** Types text into the phone's text box and presses its OK. */
    static void type(String text) throws Exception {
        // Sets the text of the private TextBox, then calls commandAction with the private ok
        // command on that same box, so the OK handling runs before type returns.
        InputDialog input = main.game.inputBox;
        ((TextBox) field("box").get(input)).setString(text);
        input.commandAction((Command) field("ok").get(input), (Displayable) field("box").get(input));
    }

    private static Field field(String name) throws Exception {
        Field field = InputDialog.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static MapScreen openGrid(int game) {
        // Presses 5 on the chosen game; the returned singleton is not checked to be current, so
        // callers assert that themselves.
        GameMenu.getInstance().show();
        GameMenu.getInstance().selected = game;
        press(5);
        return MapScreen.getInstance();
    }

    static void choose(int entry) {
        main.game.menu.selectedIndex = entry;
        press(5);
    }

    static String entry(int i) {
        return ((MenuItem) main.game.menu.items.elementAt(i)).label;
    }

    static LobbyScreen openLobby() {
        // Press 10 opens the room menu, and its entry 4 opens the lobby and installs
        // ServerPacketHandler.
        openGrid(1);
        press(10);
        choose(4);
        return LobbyScreen.getInstance();
    }

    /** The server sends a lobby packet: the header (stage, selected game), then the body. */
    static void lobbySends(int type, int stage, byte[] rest) throws IOException {
        Body b = body();
        b.out.writeByte(stage);
        b.out.writeByte(GameManager.selectedGame);
        b.out.write(rest);
        serverSends(type, b.bytes());
    }

    static void player(DataOutputStream out, String name) throws IOException {
        // Writes one player record as the table reads it: the name, an empty second string, then 3
        // + 12 + 8 + 6 = 29 zero bytes and 36 more; only the name is checked.
        out.writeUTF(name);
        out.writeUTF("");
        out.write(new byte[3 + 12 + 8 + 6]);
        out.write(new byte[36]);
    }

    @Test
    public void roomGridChoosesOpenRoomsAndSendsTheKeyOfALockedOne() throws Exception {
        MapScreen grid = openGrid(1);
        assertSame(grid, main.game.currentScreen);
        assertEquals(1, grid.category);
        assertEquals(8, main.game.scroller.count);
        // Press 11 on the first, open room picks it: the room name becomes Phòng 1 and its first
        // town cell is highlighted.
        press(11);
        assertEquals("Phòng 1", Buildings.get().room);
        assertTrue(((TownCell) Buildings.get().cells((byte) 1).elementAt(0)).highlighted);
        // select with false moves to index 7 without choosing it; this room is locked, so press 11
        // opens a menu led by the unlock entry instead of entering the room.
        grid.select(7, false);
        press(11);
        assertEquals(Strings.unlockLabel, entry(0));
        press(5);
        type("1234");
        // The key goes out as packet 108: the category byte 1, the room byte 7, then the typed key
        // as UTF, read back in that order.
        Packet packet = sent();
        assertEquals(108, packet.command);
        assertEquals(1, packet.data().readByte());
        assertEquals(7, packet.data().readByte());
        assertEquals("1234", packet.data().readUTF());
        tap(main.game.centerX, main.game.screenHeight - 5);
        assertSame(GameMenu.getInstance(), main.game.currentScreen);
    }

    @Test
    public void roomMenuStopsResumesShowsARoomAndOpensTheLobby() throws Exception {
        openGrid(2);
        press(10);
        assertEquals(Text.stopLabel, entry(0));
        assertSame(GameManager.getInstance().sharedItem, main.game.menu.items.elementAt(3));
        choose(0);
        assertFalse(main.game.menu.visible);
        assertEquals(107, sent().command);
        press(10);
        choose(1);
        assertSame(main.game.dialog, main.game.activeDialog);
        Packet resume = sent();
        assertEquals(106, resume.command);
        assertEquals(2, resume.data().readByte());
        main.game.closeDialog();
        press(10);
        // Entry 2 first lists a loading entry; typing 3 replaces it with a view entry that, when
        // fired, selects room 3 and shows the dialog.
        choose(2);
        assertEquals(Strings.loadingText, entry(0));
        press(5);
        type("3");
        assertEquals(Strings.viewLabel, entry(0));
        press(5);
        assertEquals(3, MapScreen.getInstance().selectedIndex);
        assertSame(main.game.dialog, main.game.activeDialog);
        main.game.closeDialog();
        press(10);
        choose(4);
        assertSame(LobbyScreen.getInstance(), main.game.currentScreen);
        assertTrue(Connection.getInstance().handler instanceof ServerPacketHandler);
    }

    @Test
    public void lobbyShowsEachPacketAndHandsTheStartedGameToTheTable() throws Exception {
        LobbyScreen lobby = openLobby();
        // Bodies follow the two header bytes, and ints are big-endian, so 0,0,0,7 and 0,0,0,120
        // are 7 and 120, both shown in lines[2].
        lobbySends(49, 4, new byte[] { 0, 0, 0, 7, 0, 0, 0, 120, 1 });
        lobbySends(51, 4, new byte[] { 0, 0, 0, 3, 5, 0, 0, 0, 10, 0, 0, 0, 8 });
        lobbySends(20, 4, new byte[] { 2, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 9 });
        // Table 9, then a count of 2 followed by maps 4 and 5, then the int 2, which gives "9: 4
        // 5, 2" in lines[1].
        lobbySends(21, 4, new byte[] { 0, 0, 0, 9, 2, 4, 5, 0, 0, 0, 2 });
        // A UTF string is a two-byte length followed by its bytes, so 0,2,'o','k' is "ok", shown
        // in lines[4].
        lobbySends(54, 4, new byte[] { 0, 2, 'o', 'k' });
        waitDispatched();
        assertEquals(Text.gameLabel + "7: " + Text.winText + ", 120", lobby.lines[2]);
        assertEquals(Text.teamLabel + "3: 5" + Text.turnsLabel + ", 10 - 8", lobby.lines[3]);
        assertEquals(Text.tableLabel + "9: 2" + Text.playersLabel, lobby.lines[0]);
        assertEquals(13, lobby.slots.size());
        assertEquals(Text.mapsLabel + "9: 4 5, 2" + Text.teamsLabel, lobby.lines[1]);
        assertEquals("ok", lobby.lines[4]);
        // Starting the load also saves the GameSettings flags as record 1 of the settings store;
        // opening the store with false throws if it was never created.
        assertTrue(GameFlow.loaded);
        assertNull(main.game.activeDialog);
        RecordStore store = RecordStore.openRecordStore("settings", false);
        assertArrayEquals(GameSettings.getInstance().flags, store.getRecord(1));
        store.closeRecordStore();

        lobbySends(50, 4, new byte[] { 0, 0, 0, 9, 1, 6 });
        waitDispatched();
        assertFalse(lobby.waiting);
        assertEquals("", lobby.lines[0]);
        assertEquals(Text.mapsLabel + "9: 6", lobby.lines[1]);

        lobbySends(53, 4, new byte[] { 0, 0, 0, 9, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
        waitDispatched();
        assertEquals(5, GameFlow.state);
        assertEquals(9, GameFlow.gameId);
        assertTrue(lobby.lines[1].startsWith(Text.mapsLabel + "9: 0 0"));
        assertTrue(Connection.getInstance().handler instanceof TablePacketHandler);
    }

    @Test
    public void tableShowsEachPacket() throws Exception {
        Body b = body();
        b.out.write(new byte[] { 1, 0, 0, 0, 5, 0, 2, 11, 12, 0 });
        b.out.writeShort(1);
        b.out.write(new byte[] { 0, 4, 1, 2, 0 });
        b.out.writeShort(1);
        player(b.out, "An");
        serverSends(-65, b.bytes());
        serverSends(-74, new byte[] { 0, 6, 2, 3 });
        serverSends(-66, new byte[] { 0, 4, 5, 6 });
        serverSends(-73, new byte[] { 0, 9, 0, 0, 0, 4, 2, 1, 1, 1 });
        waitDispatched();
        GameController table = GameController.getInstance();
        assertSame(table, main.game.currentScreen);
        assertArrayEquals(new short[] { 11, 12 }, table.hand);
        assertEquals(2, table.pieces.size());
        PieceInfo moved = (PieceInfo) table.pieces.elementAt(0);
        assertEquals(120, moved.x);
        assertEquals(144, moved.y);
        assertEquals(2, GameMap.mapWidth);

        b = body();
        b.out.writeShort(2);
        player(b.out, "An");
        player(b.out, "Binh");
        // An and Binh are listed, packet 76 adds Chi and packet 77 removes An, which leaves two
        // players with Chi at index 1.
        serverSends(51, b.bytes());
        b = body();
        player(b.out, "Chi");
        serverSends(76, b.bytes());
        serverSends(77, new byte[] { 0, 2, 'A', 'n' });
        // With a leading 0, the turn packet gives Text.turnLabel, turn 2 and 7 in brackets; the
        // form led by 1 further down gives #42=3 instead.
        serverSends(-67, new byte[] { 0, 0, 7, 2 });
        serverSends(-46, new byte[] { 0, 42, 0, 2, 'h', 'i' });
        waitDispatched();
        assertEquals(2, RoomHandler.players.size());
        assertEquals("Chi", ((RoomPlayer) RoomHandler.players.elementAt(1)).name);
        assertEquals(Text.turnLabel + "2 (7)", table.turn);
        assertEquals("#42: hi", table.chat);
        serverSends(-67, new byte[] { 1, 0, 1, 0, 0, 0, 42, 3 });
        waitDispatched();
        assertEquals("#42=3 ", table.turn);

        serverSends(-43, new byte[] { 0, 1, 0, 1, 'A', 0, 0, 0, 10, 0, 0, 0, 20 });
        waitDispatched();
        assertSame(main.game.dialog, main.game.activeDialog);
        main.game.closeDialog();
        // Once this dialog is closed, the input box is shown, and an empty answer sends packet 110
        // with a short and then the int 77.
        serverSends(-75, new byte[] { 0, 0, 0, 77 });
        waitDispatched();
        main.game.closeDialog();
        assertSame(field("box").get(main.game.inputBox), main.game.display.getCurrent());
        type("");
        Packet answer = sent();
        assertEquals(110, answer.command);
        answer.data().readShort();
        assertEquals(77, answer.data().readInt());
    }

    @Test
    public void badPacketsAreDropped() throws Exception {
        LobbyScreen lobby = openLobby();
        lobby.setStatus("x");
        // Stage 3 differs from the stage 4 used everywhere else, so this status is dropped and
        // lines[4] keeps x.
        lobbySends(54, 3, new byte[] { 0, 1, 'b' });
        lobbySends(53, 4, new byte[] { 0, 0, 0, 4, 0, 0, 0, 0, 0 });
        waitDispatched();
        assertEquals("x", lobby.lines[4]);
        assertEquals("", lobby.lines[1]);
        assertEquals(4, GameFlow.gameId);
        assertTrue(Connection.getInstance().handler instanceof TablePacketHandler);
        byte[] map = GameMap.tiles;
        serverSends(-73, new byte[] { 0, 3, 0, 0, 0, 100, 1, 1 });
        waitDispatched();
        assertSame(map, GameMap.tiles);
    }

    @Test
    public void gridFireMovesFirstChoosesSecondAndIgnoresBadNumbers() throws Exception {
        MapScreen grid = openGrid(0);
        // 176 px wide: two 60 px columns from x 28, rows from y 28.
        tap(100, 40);
        // The first tap on the cell only moves the selection to index 1; the second tap on the
        // same cell chooses room 2.
        assertEquals(1, grid.selectedIndex);
        assertFalse("Phòng 2".equals(Buildings.get().room));
        tap(100, 40);
        assertEquals("Phòng 2", Buildings.get().room);
        grid.select(99, true);
        assertEquals(1, grid.selectedIndex);
        int last = grid.lastIndex;
        // Answering the number prompt of entry 2 with an empty string keeps a single menu entry
        // and leaves lastIndex unchanged.
        press(10);
        choose(2);
        press(5);
        type("");
        assertEquals(1, main.game.menu.items.size());
        assertEquals(last, grid.lastIndex);
    }
}
