/*
 * Checks trade, friend relations, the player's card with its item, reorder and name entry rows,
 * and the record cache, by sending packets 70 to 74, pressing keys and reading back the sent
 * packets. trade opens a trade with player 7 offering two items at 120 each. card shows player 9's
 * card with a record id and items 11 to 13 and returns the ItemOptionsMenu. sent(type) asserts a
 * packet's command before handing back its data, and each test starts on the game menu with no
 * dialog, menu or sent packet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

/**
 * Trade, friends, the player's card (item options, reorder popup, name entry) and the record cache.
 */
public class TradeFriendsTest extends GameTestBase {

    @Before
    public void showGrid() throws Exception {
        main.game.closeDialog();
        main.game.closeMenus();
        GameMenu.getInstance().show();
        clearSent();
    }

    private static void trade() throws Exception {
        Body b = body();
        b.out.writeInt(7);
        b.out.writeUTF("Lan");
        b.out.writeShort(2);
        b.out.writeUTF("Mũ");
        b.out.writeInt(120);
        b.out.writeUTF("Áo");
        b.out.writeInt(120);
        serverSends(70, b.bytes());
        waitDispatched();
    }

    /** The card of player 9 with record 5 and the items 11, 12 and 13; returns it shown. */
    private static ItemOptionsMenu card(int recordId) throws Exception {
        Body b = body();
        b.out.writeInt(9);
        b.out.writeUTF("Minh");
        b.out.writeByte(recordId);
        b.out.writeShort(3);
        for (int id = 11; id <= 13; ++id) {
            b.out.writeInt(id);
            b.out.writeUTF("Đồ " + id);
        }
        serverSends(73, b.bytes());
        waitDispatched();
        return (ItemOptionsMenu) main.game.currentScreen;
    }

    private static DataInputStream sent(int type) throws Exception {
        Packet packet = sent();
        assertEquals(type, packet.command);
        return packet.getInput();
    }

    private static void choose(ItemOptionsMenu card, int row) {
        card.selectedIndex = row;
        press(5);
    }

    @Test
    public void tradeOpensSendsItsBytesAndClosesEmptied() throws Exception {
        trade();
        TradeScreen screen = TradeScreen.instance;
        assertSame(screen, main.game.tradeWindow);
        // Press 5 closes the message shown on top, and the trade with player 7 stays current.
        main.game.showMessage("");
        press(5);
        assertEquals(7, TradeSession.current.id);
        // Press 10 sends packet 101 with ACCEPT, and press 11 sends it with CANCEL.
        press(10);
        assertEquals(TradeScreen.ACCEPT, sent(101).readByte());
        press(11);
        assertEquals(TradeScreen.CANCEL, sent(101).readByte());
        // An empty packet 71 empties the item and price lists and clears the window, the dialog,
        // the screen instance and the session.
        serverSends(71, new byte[0]);
        waitDispatched();
        assertEquals(0, screen.items.size() + screen.prices.size());
        assertNull(main.game.tradeWindow);
        assertNull(main.game.activeDialog);
        assertNull(TradeScreen.instance);
        assertNull(TradeSession.current);
    }

    @Test
    public void addingAFriendEndsTheTradeAndRemovingDropsTheRelation() throws Exception {
        ItemOptionsMenu card = card(5);
        // With a trade open, running the card's first row cancels the trade with packet 101 first,
        // then sends 119 with player 9 and relation 1.
        trade();
        ((MenuItem) card.items.elementAt(0)).run();
        assertEquals(TradeScreen.CANCEL, sent(101).readByte());
        DataInputStream relation = sent(119);
        assertEquals(9, relation.readInt());
        assertEquals(1, relation.readByte());
        assertNull(TradeSession.current);
        assertNull(main.game.tradeWindow);
        assertSame(card, main.game.currentScreen);
        assertSame(main.game.dialog, main.game.activeDialog);
        main.game.closeDialog();
        // Row 1 removes the relation by sending 119 with 0.
        choose(card, 1);
        relation = sent(119);
        assertEquals(9, relation.readInt());
        assertEquals(0, relation.readByte());
        main.game.closeDialog();
        choose(card, 0); // no trade open: only the relation goes out
        assertEquals(119, sent().command);
    }

    @Test
    public void friendRequestIsAcceptedWithOne() throws Exception {
        Body b = body();
        b.out.writeInt(4);
        b.out.writeUTF("Hoa");
        b.out.writeInt(55);
        serverSends(72, b.bytes());
        waitDispatched();
        assertSame(main.game.dialog, main.game.activeDialog);
        // Accepting replies with packet 120, which echoes the ints 4 and 55 followed by byte 1.
        press(5);
        DataInputStream reply = sent(120);
        assertEquals(4, reply.readInt());
        assertEquals(55, reply.readInt());
        assertEquals(1, reply.readByte());
        assertNull(main.game.activeDialog);
    }

    @Test
    public void cardEntriesSendTheirCodeOrTheItemForTheTarget() throws Exception {
        ItemOptionsMenu card = card(5);
        // Row 2 sends 102 with TRADE. The item rows start at firstRow, so firstRow + 1 sends 103
        // with the second item, 12.
        choose(card, 2);
        DataInputStream action = sent(102);
        assertEquals(9, action.readInt());
        assertEquals(ItemOptionsMenu.TRADE, action.readByte());
        choose(card, card.firstRow + 1);
        DataInputStream item = sent(103);
        assertEquals(9, item.readInt());
        assertEquals(12, item.readInt());
        press(11);
        assertSame(GameMenu.getInstance(), main.game.currentScreen);
    }

    @Test
    public void reorderHoldsMovesAndReleasesARow() throws Exception {
        ItemOptionsMenu card = card(5);
        Entity first = card.getRow(card.firstRow);
        // The row above the items opens the reorder popup; press 10 holds the first item row, and
        // a later press 10 drops it two rows lower.
        choose(card, card.firstRow - 1);
        assertTrue(main.game.activeDialog instanceof ReorderPopup);
        press(10);
        assertSame(first, card.heldRow);
        press(8);
        press(8);
        press(8);
        press(10);
        assertEquals(card.firstRow + 2, card.items.indexOf(first));
        // Press 11 releases the held row, and a second press 11 closes the popup.
        press(11);
        assertNull(card.heldRow);
        assertFalse(first.held);
        press(11);
        assertNull(main.game.activeDialog);
    }

    @Test
    public void nameEntrySubmitsTheTypedNameAndClearsIt() throws Exception {
        choose(card(5), 4);
        assertTrue(main.game.activeDialog instanceof NameEntry);
        for (char c : "Lan".toCharArray()) {
            // Each character goes through keyPressed with key code -1, followed by a tick.
            main.game.keyPressed(-1, c);
            tick();
        }
        press(10);
        assertEquals("Lan", sent(121).readUTF());
        assertEquals("", NameEntry.input.getText());
    }

    @Test
    public void recordLoadsFromTheCacheElseItIsAsked() throws Exception {
        Body b = body();
        b.out.writeByte(5);
        // The text follows as raw UTF-8 bytes with no length prefix, unlike writeUTF.
        b.out.write("Thắng 3 trận".getBytes("UTF-8"));
        serverSends(74, b.bytes());
        waitDispatched();
        assertSame(main.game.dialog, main.game.activeDialog);
        assertTrue(RecordCache.storage.indexOf("5") >= 0);
        main.game.closeDialog();
        // Sent again with a new text, record 5 is replaced, in memory and in the record store.
        int count = RecordCache.getRecords(RecordCache.storage).size();
        b = body();
        b.out.writeByte(5);
        b.out.write("Thắng 4 trận".getBytes("UTF-8"));
        serverSends(74, b.bytes());
        waitDispatched();
        main.game.closeDialog();
        // The store's record count is unchanged and record 5 holds the new text, so the record was
        // replaced rather than added.
        assertEquals(count, RecordStore.openRecordStore("records", false).getNumRecords());
        assertEquals("Thắng 4 trận", new String((byte[]) RecordCache.getRecords(RecordCache.storage).elementAt(RecordCache.storage.indexOf("5")), "UTF-8"));
        // With state reset, a card for the cached record 5 shows it in a dialog and sets state to
        // 1.
        RecordCache.storage.state = 0;
        choose(card(5), 3);
        assertSame(main.game.dialog, main.game.activeDialog);
        assertEquals(1, RecordCache.storage.state);
        main.game.closeDialog();
        RecordCache.storage.state = 0;
        choose(card(6), 3);
        // The cached record sent nothing: the first packet is the request for record 6.
        assertEquals(6, sent(109).readByte());
        assertEquals(1, RecordCache.storage.state);
    }
}
