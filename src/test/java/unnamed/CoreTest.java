/*
 * Checks the game grid (GameMenu), the settings dialog, the soft keys, the menu and the confirm,
 * message and notice dialogs by pressing keys and tapping the booted game. showGrid puts each test
 * back on grid state 0 with the first cell selected, no dialog or menu open and no packets
 * pending. reStatic reads GameMenu's private static ints, the scroll positions, by reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/**
 * The start, the game grid (GameMenu), the settings, the soft keys, the menu and the dialogs.
 */
public class CoreTest extends GameTestBase {

    @Before
    public void showGrid() throws Exception {
        main.game.closeDialog();
        main.game.closeMenus();
        GameMenu.state = 0;
        GameMenu.getInstance().show();
        GameMenu.getInstance().selected = 0;
        clearSent();
    }

    private static int reStatic(String name) throws Exception {
        Field field = GameMenu.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(null);
    }

    @Test
    public void startShowsTheGridConnected() {
        assertTrue(main.session.connected);
        assertSame(GameMenu.getInstance(), main.game.currentScreen);
        assertEquals(1, main.game.startMode);
    }

    @Test
    public void keysMoveTheSelectionWithinTheLabels() throws Exception {
        GameMenu grid = GameMenu.getInstance();
        // Left on the first cell stays on 0, and four right presses stop at 3; down from 3 stays
        // there, while up returns to 0 with scrollY at 0.
        press(4);
        assertEquals(0, grid.selected);
        press(6);
        press(6);
        press(6);
        press(6);
        assertEquals(3, grid.selected);
        press(8);
        assertEquals(3, grid.selected);
        press(2);
        assertEquals(0, grid.selected);
        assertEquals(0, reStatic("scrollY"));
        press(8);
        assertEquals(3, grid.selected);
        // Going down again keeps scrollY between 0 and maxScroll.
        assertTrue(reStatic("scrollY") >= 0 && reStatic("scrollY") <= reStatic("maxScroll"));
        // On a screen 100 px wide the grid has one column and scrolls: a tap on the top of the
        // fourth row as it is drawn, scrolled up by scrollPos, picks that row.
        int width = main.game.screenWidth;
        try {
            main.game.layout(100, main.game.screenHeight);
            grid.show();
            press(8);
            press(8);
            press(8);
            // Ticks, at most 30, let scrollPos catch up with scrollY before the tap.
            for (int i = 0; i < 30 && reStatic("scrollPos") != reStatic("scrollY"); ++i) {
                tick();
            }
            assertTrue(reStatic("scrollPos") > 0);
            // Worked number: the fourth row's top is 37 + 198 - 27 = 208 less scrollPos, and the
            // extra 2 lands just inside it.
            tap(49, 37 + 3 * 66 - 27 - reStatic("scrollPos") + 2);
            assertEquals(3, GameManager.selectedGame);
        } finally {
            // The width is restored even on failure, so later tests keep the normal layout.
            main.game.layout(width, main.game.screenHeight);
        }
    }

    @Test
    public void fireRunsTheModeItemThroughTheNavigator() {
        press(6);
        press(6);
        press(5);
        assertEquals(2, GameManager.selectedGame);
        assertSame(MapScreen.getInstance(), main.game.currentScreen);
    }

    @Test
    public void exitSoftKeySendsMinus96() throws Exception {
        // Right soft on the grid sends -96, sets the grid state to 1 and stops the scroller.
        press(11);
        assertEquals(-96, sent().command);
        assertEquals(1, GameMenu.state);
        assertFalse(main.game.scroller.active);
    }

    @Test
    public void settingsToggleEachOptionAndGoBack() {
        GameManager.getInstance().sharedItem.run();
        assertTrue(main.game.activeDialog instanceof SettingsMenu);
        byte[] flags = SettingsMenu.options.flags;
        // Row r of the settings toggles flag flagOfRow[r]; row 1 toggles flag 2.
        int[] flagOfRow = { 0, 2, 3, 1 };
        for (int row = 0; row < 4; ++row) {
            byte before = flags[flagOfRow[row]];
            press(5);
            // Each fire flips the flag between 0 and 1, so two fires restore it before down moves
            // to the next row.
            assertEquals(1 - before, flags[flagOfRow[row]]);
            press(5);
            assertEquals(before, flags[flagOfRow[row]]);
            press(8);
        }
        // After four rows, fire on the fifth row closes the dialog.
        press(5);
        assertNull(main.game.activeDialog);
    }

    @Test
    public void menuShowsAddsAndCloses() {
        // The grid keeps the menu hidden, so screen 3 is shown before the menu is used.
        main.game.menu.show(new Vector(), 0);
        assertFalse("the grid disables the menu", main.game.menu.visible);
        Navigator.getInstance().showScreen(3);
        Vector entries = new Vector();
        entries.addElement(new MenuItem("a", null));
        main.game.menu.show(entries, 0);
        // Adding "b" at position 1 also selects it.
        main.game.menu.add("b", new Engine.CloseAction(1, null), 1);
        assertEquals(2, main.game.menu.items.size());
        assertEquals(1, main.game.menu.getSelected());
        press(2);
        // Entry "a" has no action, so fire there leaves the menu open; "b" runs a CloseAction that
        // hides it.
        press(5);
        assertTrue(main.game.menu.visible);
        press(8);
        press(5);
        assertFalse(main.game.menu.visible);
        main.game.menu.show(entries, 0);
        press(11);
        assertFalse(main.game.menu.visible);
    }

    @Test
    public void confirmCyclesChoicesAndRunsTheChosenOne() {
        final int[] runs = new int[1];
        Action counter = new Action() {
            public void run() {
                ++runs[0];
            }
        };
        main.game.showConfirm("?", counter);
        press(6);
        press(6);
        press(4);
        // Right, right, left and fire pick a choice that doesn't run the action.
        press(5);
        assertNull(main.game.activeDialog);
        assertEquals(0, runs[0]);
        main.game.showConfirm("?", counter);
        // The choice bar ends 10 px above the bottom bar and is 20 px high, 14 px above its end.
        tap(main.game.centerX, main.game.screenHeight - main.game.barHeight - 10 - 24);
        assertNull(main.game.activeDialog);
        assertEquals(1, runs[0]);
    }

    @Test
    public void messageAndNoticeClose() throws Exception {
        main.game.showMessage("hello");
        assertSame(main.game.dialog, main.game.activeDialog);
        press(5);
        assertNull(main.game.activeDialog);
        // The notice appears only after a tick and closes by itself once about two seconds have
        // passed.
        main.game.showNotice("later", null);
        tick();
        assertSame(main.game.dialog, main.game.activeDialog);
        Thread.sleep(2200);
        tick();
        assertNull(main.game.activeDialog);
    }
}
