/*
 * Drives the booted game with server packets 60 to 63 and key presses, then checks the screens and
 * dialogs those packets open and the packets the game sends back. Before each test, reset closes
 * any dialog and menu, empties and hides the chat box and drops packets already sent, so tests
 * don't depend on their order. deal, openSelection and weather build the server bodies field by
 * field. field reads private fields by reflection so the tests can reach a dialog's TextBox or an
 * effect's particle list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.Test;

/**
 * The card screen, the selection dialog, the chat panel, the weather, the popup dialog and the
 * delayed action, driven by the packets 60 to 63.
 */
public class CardsChatWeatherTest extends GameTestBase {

    /**
     * clearSent comes last so that any packet sent while the previous steps close screens is
     * dropped as well.
     */
    @Before
    public void reset() throws Exception {
        main.game.closeDialog();
        main.game.closeMenus();
        ChatPanel.getInstance().chatBox.reset();
        ChatPanel.visible = false;
        clearSent();
    }

    /** The server deals cards named A, B, C with ids 1, 2, 3. */
    private static CardScreen deal() throws Exception {
        // Body layout: a short count of 3, then for each card a short id, a short 1 and a UTF
        // name; i = 1 gives id 1 and 'A' + 0 = "A".
        Body b = body();
        b.out.writeShort(3);
        for (int i = 1; i <= 3; ++i) {
            b.out.writeShort(i);
            b.out.writeShort(1);
            b.out.writeUTF("" + (char) ('A' + i - 1));
        }
        serverSends(60, b.bytes());
        // The handler runs on the session's queue thread, so the overlay is read only after the
        // queue has drained.
        waitDispatched();
        return (CardScreen) main.game.overlay;
    }

    /** Opens the card options with fire and chooses entry n. */
    private static void option(int n) {
        // The first fire opens the options; the index is set directly, and the second fire runs
        // that entry.
        press(5);
        main.game.menu.selectedIndex = n;
        press(5);
    }

    /**
     * With a null owner this reads a static field, which weather uses for ScreenEffect's effect
     * list.
     */
    private static Object field(Object owner, Class type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void cardScreenEditsSendsAndTakesInput() throws Exception {
        CardScreen screen = deal();
        option(0);
        assertEquals(Strings.okLabel, screen.leftItem.label);
        // Fire picks the first card, the right arrow moves it one place and fire drops it, which
        // leaves B first in the hand.
        press(5);
        press(6);
        press(5);
        assertEquals("B", GameState.cards[0].name);
        press(10);
        // Left soft sends packet 115; its body starts with the card count 3, then the id of the
        // first card, now 2 for B.
        Packet cards = sent();
        assertEquals(115, cards.command);
        assertEquals(3, cards.data().readShort());
        assertEquals(2, cards.data().readShort());
        assertSame(screen.backItem, screen.leftItem);
        assertEquals("B", screen.cards[0].name);
        // Right soft sends -87.
        press(11);
        assertEquals(-87, sent().command);
        option(3);
        // The TextBox and the ok Command are private, so they are fetched by reflection and the
        // command is fired as the phone would fire it.
        TextBox box = (TextBox) field(main.game.inputDialog, InputDialog.class, "box");
        box.setString("12");
        main.game.inputDialog.commandAction((Command) field(main.game.inputDialog, InputDialog.class, "ok"), box);
        Packet text = sent();
        assertEquals(116, text.command);
        assertEquals("12", text.data().readUTF());
        press(10);
        assertNull(main.game.overlay);
    }

    @Test
    public void refreshSendsOnlyAChangeAndRestoreDropsIt() throws Exception {
        CardScreen screen = deal();
        option(0);
        // No card was moved, so left soft sends nothing and the next packet the server gets is the
        // -87 from right soft.
        press(10);
        press(11);
        assertEquals(-87, sent().command);
        option(0);
        // 176 px wide: cards 22 px wide every 24 px from x 4, a third of the way down.
        int y = main.game.height / 3 + 5;
        // Card 0 spans x 4 to 25, so x 6 is inside it; a tap alone leaves the order unchanged.
        tap(4 + 2, y);
        assertEquals("A", GameState.cards[0].name);
        main.game.pointer(4 + 2, y, true);
        tick();
        // Card 2 starts at 4 + 48 = 52, so x 54 is over it; pressing on card 0 and releasing there
        // puts C first.
        main.game.pointer(4 + 24 * 2 + 2, y, false);
        tick();
        assertEquals("C", GameState.cards[0].name);
        // Right soft restores the dealt order, and the screen's third card is the same object as
        // the game state's third card.
        press(11);
        assertEquals("A", GameState.cards[0].name);
        assertSame(screen.cards[2], GameState.cards[2]);
        // An empty hand: picking and dropping leave the game running.
        serverSends(60, new byte[2]);
        waitDispatched();
        option(0);
        press(5);
        press(5);
    }

    /** Dialog 7 for piece 9: item 5 "Kiem" (count 2, drawer type 4, flag 0), item 6 (count 0). */
    private static SelectionDialog openSelection() throws Exception {
        // Body layout: int dialog id, int piece id, byte item count, then for each item a short
        // id, a short count, a UTF name, a byte drawer type and a byte flag.
        Body b = body();
        b.out.writeInt(7);
        b.out.writeInt(9);
        b.out.writeByte(2);
        b.out.writeShort(5);
        b.out.writeShort(2);
        b.out.writeUTF("Kiem");
        b.out.writeByte(4);
        b.out.writeByte(0);
        b.out.writeShort(6);
        b.out.writeShort(0);
        b.out.writeUTF("Khien");
        b.out.writeByte(1);
        b.out.writeByte(1);
        serverSends(61, b.bytes());
        waitDispatched();
        return (SelectionDialog) main.game.activeDialog;
    }

    private static MenuItem row(SelectionDialog dialog, int n) {
        return (MenuItem) dialog.items.elementAt(n);
    }

    @Test
    public void selectionDialogUsesShowsTogglesAndOpensTheMap() throws Exception {
        SelectionDialog dialog = openSelection();
        // Fire uses the first item and sends 117 with the dialog, piece and item ids as ints, and
        // the dialog's target becomes the selected, targeted object.
        press(5);
        Packet use = sent();
        assertEquals(117, use.command);
        assertEquals(7, use.data().readInt());
        assertEquals(9, use.data().readInt());
        assertEquals(5, use.data().readInt());
        assertSame(GameState.selectedObject, dialog.target);
        assertTrue(dialog.target.targeted);
        // Row 1 leaves the title showing a count of 1, down from the dealt 2.
        row(dialog, 1).run();
        assertEquals("Kiem - " + Texts.countLabel + "1", dialog.getTitle());
        // Row 2 switches its label between the two flag labels each time it runs.
        row(dialog, 2).run();
        assertEquals(Texts.flagLabels[1], row(dialog, 2).label);
        row(dialog, 2).run();
        assertEquals(Texts.flagLabels[0], row(dialog, 2).label);
        // Row 6 closes the dialog and sends 118.
        row(dialog, 6).run();
        assertNull(main.game.activeDialog);
        assertEquals(118, sent().command);
    }

    @Test
    public void selectionRowsNeedAPieceAndACount() throws Exception {
        SelectionDialog dialog = openSelection();
        // Row 4 replaces the dialog with a MessagePopup, so the dialog is put back by hand.
        row(dialog, 4).run();
        assertTrue(main.game.activeDialog instanceof MessagePopup);
        main.game.activeDialog = dialog;
        GameState.selectedObject = null;
        // With no selected object, rows 0, 5 and 6 leave the dialog open and row 5's label
        // unchanged.
        row(dialog, 0).run();
        row(dialog, 5).run();
        row(dialog, 6).run();
        assertEquals(Texts.flagLabels[1], row(dialog, 5).label);
        assertSame(dialog, main.game.activeDialog);
        new ShowMenuAction(null).run();
        assertEquals(-87, sent().command);
    }

    private static void type(int key) {
        main.game.keyPressed(-1, key);
        tick();
    }

    @Test
    public void chatOpensOnALetterAndSendsItsText() throws Exception {
        deal();
        type('h');
        assertTrue(ChatPanel.visible);
        // Typing 45 more letters fills the box only to 40 characters.
        for (int i = 0; i < 45; ++i) {
            type('i');
        }
        assertEquals(40, ChatPanel.getInstance().chatBox.getText().length());
        // Fire sends the text as packet 116, then hides and empties the panel.
        press(5);
        Packet text = sent();
        assertEquals(116, text.command);
        assertEquals("hiii", text.data().readUTF().substring(0, 4));
        assertFalse(ChatPanel.visible);
        assertEquals("", ChatPanel.getInstance().chatBox.getText());
    }

    @Test
    public void chatKeysHideClearAndWaitForDialogs() throws Exception {
        CardScreen screen = deal();
        type('a');
        // Left soft hides the panel but keeps its text, so the next letter gives "ab".
        press(10);
        assertFalse(ChatPanel.visible);
        type('b');
        assertEquals("ab", ChatPanel.getInstance().chatBox.getText());
        type(-8);
        type(-8);
        assertFalse(ChatPanel.visible);
        type('c');
        // Right soft hides the panel and empties its text.
        press(11);
        assertFalse(ChatPanel.visible);
        assertEquals("", ChatPanel.getInstance().chatBox.getText());
        main.game.showMessage("x");
        // While a message dialog is shown, opening the chat panel leaves it hidden.
        ChatPanel.getInstance().open('d', screen);
        assertFalse(ChatPanel.visible);
    }

    private static Vector particles(ParticleEffect effect) throws Exception {
        return (Vector) field(effect, ParticleEffect.class, "particles");
    }

    /** The server sends the weather; returns the shown effects. */
    private static Vector weather(int kind) throws Exception {
        // The body is the weather kind as a single byte.
        serverSends(63, new byte[] { (byte) kind });
        waitDispatched();
        return (Vector) field(null, ScreenEffect.class, "effects");
    }

    @Test
    public void particlesRespawnOnTheScreenAndGoWhenStopping() throws Exception {
        Vector effects = weather(0);
        ParticleEffect rain = (ParticleEffect) effects.lastElement();
        Vector drops = particles(rain);
        DelegateSprite drop = (DelegateSprite) drops.elementAt(0);
        // The drop is pushed far below the screen; one tick brings height / 10 back under the
        // screen height while the drop stays in the list.
        drop.height = 10000;
        tick();
        assertTrue(drop.height / 10 < main.game.height);
        assertTrue(drops.contains(drop));
        // Once stopped, the same push removes the drop instead, and within 200 ticks the rain
        // effect itself leaves the list.
        ScreenEffect.stopAll();
        drop.height = 10000;
        tick();
        assertFalse(drops.contains(drop));
        tick(200);
        assertFalse(effects.contains(rain));
    }

    @Test
    public void popupClosesOrHidesAndRunsTheCloseAction() throws Exception {
        // The body is a UTF string: a two-byte length of 2, then "hi".
        serverSends(62, new byte[] { 0, 2, 'h', 'i' });
        waitDispatched();
        PopupDialog popup = (PopupDialog) main.game.activeDialog;
        // Left soft hides the popup and clears the active dialog at once.
        press(10);
        assertFalse(popup.visible);
        assertNull(main.game.activeDialog);
        final boolean[] ran = { false };
        // closeAction is static, so it is reset at the end to keep it out of later tests.
        PopupDialog.closeAction = new Action() {
            public void run() {
                ran[0] = true;
            }
        };
        serverSends(62, new byte[] { 0, 2, 'h', 'i' });
        waitDispatched();
        popup = (PopupDialog) main.game.activeDialog;
        // Right soft runs the close action and hides the popup; the active dialog is cleared only
        // on the next tick.
        press(11);
        assertTrue(ran[0]);
        assertFalse(popup.visible);
        tick();
        assertNull(main.game.activeDialog);
        PopupDialog.closeAction = null;
    }
}
