/*
 * Exercises the item shop, the message popup, the inventory with its buy and remove tasks, and the
 * menu panel by feeding player and town packets, pressing keys and reading private state by
 * reflection. player builds packet 66 and inventory builds packet 67; both wait for dispatch, so a
 * test sees their effect at once. worn reads the item held in one slot of an Avatar's equipment.
 * Each test starts from the game menu with no dialog, menu, open panel, skipped key, target or
 * sent packet left over.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** The shop, the message popup, the inventory, buying from a town and the menu panel. */
public class ShopTest extends GameTestBase {

    /**
     * Captured when the test instance is built; checks made through it rely on packet 66 updating
     * this same Avatar rather than replacing it.
     */
    private final Avatar player = main.session.player;

    @Before
    public void start() throws Exception {
        main.game.closeDialog();
        main.game.closeMenus();
        MenuPanel.getInstance().open = false;
        MenuPanel.skipNext = false;
        World.activeTarget = World.selectedId = -1;
        GameMenu.getInstance().show();
        clearSent();
    }

    /** Packet 66: player 7 "An" of a kind, gold, gems, special item and worn items. */
    static void player(int kind, int gold, int gems, int special, int... worn) throws Exception {
        Body b = body();
        b.out.writeInt(7);
        b.out.writeUTF("An");
        b.out.writeByte(kind);
        b.out.writeInt(gold);
        b.out.writeInt(0);
        b.out.writeInt(gems);
        b.out.writeShort(special);
        b.out.writeShort(worn.length);
        for (int id : worn) {
            b.out.writeShort(id);
        }
        serverSends(66, b.bytes());
        waitDispatched();
    }

    /** Packet 67: the town's entries 100 (item 501, type 10), 101 (502, type 30), 102 (503, type 60). */
    static InventoryScreen inventory(int town) throws Exception {
        Body b = body();
        b.out.writeInt(town);
        b.out.writeShort(3);
        for (int i = 0; i < 3; ++i) {
            b.out.writeInt(100 + i);
            b.out.writeShort(501 + i);
            b.out.writeInt(9001 + i);
            b.out.writeByte(new int[] { 10, 30, 60 }[i]);
            b.out.writeUTF("Vật " + i);
            b.out.writeByte(0);
            b.out.writeUTF("");
        }
        serverSends(67, b.bytes());
        waitDispatched();
        return InventoryScreen.getInstance();
    }

    static String ids(Vector items) {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < items.size(); ++i) {
            s.append(i == 0 ? "" : ",").append(((ItemDef) items.elementAt(i)).id);
        }
        return s.toString();
    }

    static Object get(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static final class Runs implements Action {
        int n;

        public void run() {
            n++;
        }
    }

    static void paint() {
        // Draws one 176 by 176 frame, which runs the painting steps that some checks depend on,
        // such as wrapping the popup's text.
        main.game.paintFrame(Image.createImage(176, 176).getGraphics());
    }

    static short worn(Avatar a, int slot) {
        return ItemCatalog.findByType(slot, a.equipment).itemId;
    }

    @Test
    public void shopListsBrowsesPreviewsAndBuysOntoThePlayerAndThePreview() throws Exception {
        player(1, 1000, 50, -1, 0);
        GameScreen.openSection((byte) 1);
        ItemListScreen shop = ItemListScreen.getInstance();
        assertSame(shop, main.game.currentScreen);
        // A kind 1 player wearing item 0 is offered entries 0, 1, 3 and 4.
        assertEquals("0,1,3,4", ids(shop.entries));
        // Press 6 moves to the next entry, and after painting it shows only on the working copy:
        // the preview wears 1 in slot 10 while the player still wears 0.
        press(6);
        paint();
        assertEquals(1, worn((Avatar) get(shop, "workingInventory"), 10));
        assertEquals(0, worn(player, 10));
        press(8);
        assertEquals("5,6", ids(shop.entries));
        // The first press asks for confirmation; the second sends packet 65 with item 5 and keeps
        // that item as the pending purchase.
        press(5);
        assertSame(main.game.dialog, main.game.activeDialog);
        press(5);
        Packet p = sent();
        assertEquals(65, p.command);
        assertEquals(5, p.data().readShort());
        assertEquals(5, main.session.pendingPurchase.id);
        // The reply names item 5 and price 200, so the gold drops from 1000 to 800. Item 5 goes
        // into slot 20 on both the player and the preview, and the pending purchase is cleared.
        Body b = body();
        b.out.writeShort(5);
        b.out.writeInt(200);
        b.out.writeByte(1);
        b.out.writeUTF("Đã mua");
        serverSends(65, b.bytes());
        waitDispatched();
        assertEquals(800, player.money[0]);
        assertEquals(5, worn(player, 20));
        assertEquals(5, worn((Avatar) get(shop, "workingInventory"), 20));
        assertNull(main.session.pendingPurchase);
        press(5);
        press(6);
        // Press 11 closes the shop and sends packet 104 with byte 9; a second press 11 returns to
        // the game menu.
        press(11);
        assertFalse(shop.active);
        p = sent();
        assertEquals(104, p.command);
        assertEquals(9, p.data().readByte());
        press(11);
        assertSame(GameMenu.getInstance(), main.game.currentScreen);
        // Opened again, the shop previews its first entry, the one it selects.
        GameScreen.openSection((byte) 1);
        assertEquals(0, worn((Avatar) get(shop, "workingInventory"), 10));
    }

    @Test
    public void popupWrapsItsTextAndItsSpinnerBecomesANotice() throws Exception {
        main.game.showPriceConfirm(10, 0, null, null, "Một câu hỏi khá dài, đủ dài để phải xuống dòng vài lần");
        MessagePopup popup = main.game.dialog;
        paint();
        assertTrue(((Vector) get(popup, "lines")).size() > 1);
        main.game.showLoading("Đang kết nối");
        paint();
        // After 31 ticks the loading spinner turns into a notice with an OK button, and after a
        // 2.2 second wait a tick closes it.
        tick(31);
        assertEquals(Strings.okLabel, popup.primaryItem.label);
        Thread.sleep(2200);
        tick();
        assertNull(main.game.activeDialog);
    }

    @Test
    public void buyingFromOwnTownConfirmsSendsAndGoesBack() throws Exception {
        // Player 7, in its own town 7, fires entry 2 of the section 4 menu and confirms, which
        // sends packet 113 with entry 100 and byte 1.
        player(0, 0, 0, -1);
        inventory(7);
        GameScreen.openSection((byte) 4);
        press(10);
        main.game.menu.selectedIndex = 2;
        press(5);
        press(5);
        Packet p = sent();
        assertEquals(113, p.command);
        assertEquals(100, p.data().readInt());
        assertEquals(1, p.data().readByte());
        press(11);
        assertSame(GameMenu.getInstance(), main.game.currentScreen);
    }

    @Test
    public void menuPanelShowsDetailsResumesOnceSkippedAndRunsTheIdleCheck() throws Exception {
        player(0, 0, 0, -1, 0);
        GameMenu.getInstance().selected = 0;
        press(5);
        MapScreen grid = MapScreen.getInstance();
        press(10);
        main.game.menu.selectedIndex = 5;
        press(5);
        MenuPanel panel = MenuPanel.getInstance();
        assertSame(panel, main.game.overlay);
        for (int i = ItemListScreen.getInstance().entries.size(); i > 0; --i) {
            press(8);
        }
        press(5);
        assertEquals("[Tên: Mũ, Mô tả: Mũ đỏ., Chủ: An]", MenuPanel.lines.toString());
        paint();
        // With skipNext set, the first press 11 is swallowed and the panel stays open; only the
        // second press closes it and returns to the grid.
        MenuPanel.skipNext = true;
        press(11);
        assertTrue(panel.open);
        press(11);
        assertNull(main.game.overlay);
        assertSame(grid, main.game.currentScreen);
        GameScreen.openSection((byte) 0);
        // After twenty moves in section 0, press 5 opens no overlay and sends packet 104 with byte
        // 8.
        for (int i = 0; i < 20; ++i) {
            press(8);
        }
        press(5);
        assertNull(main.game.overlay);
        Packet p = sent();
        assertEquals(104, p.command);
        assertEquals(8, p.data().readByte());
    }

    @Test
    public void changeFilterTogglesBelow30WrapsWithin30To50AndCollectItemsFilters() throws Exception {
        player(0, 0, 0, -1);
        ItemListScreen shop = ItemListScreen.getInstance();
        GameScreen.openSection((byte) 1);
        // For this kind 0 player wearing nothing, section 1 lists only 0 and 3; press 2 toggles
        // between that list and 5, 6.
        assertEquals("0,3", ids(shop.entries));
        press(2);
        assertEquals("5,6", ids(shop.entries));
        press(2);
        assertEquals("0,3", ids(shop.entries));
        GameScreen.openSection((byte) 2);
        assertEquals("9", ids(shop.entries));
        press(2);
        assertEquals("11", ids(shop.entries));
        press(8);
        assertEquals("9", ids(shop.entries));
        GameScreen.openSection((byte) 3);
        press(8);
        assertEquals("12,14", ids(shop.entries));
    }

    @Test
    public void applyItemActionChargesByCurrencyAndEquipsBySlot() throws Exception {
        player(0, 1000, 50, -1, 0);
        ItemListScreen shop = ItemListScreen.getInstance();
        // Currency 1 charges money[0], so 1000 - 100 = 900, and item 3 is worn in slot 10.
        // Currency 2 charges money[2], so 50 - 10 = 40, and item 12 goes to slot -1 while
        // specialItem stays -1. Currency 0 charges nothing.
        shop.applyItemAction((short) 3, 100, (byte) 1, "");
        assertEquals(900, player.money[0]);
        assertEquals(1, player.equipment.size());
        assertEquals(3, worn(player, 10));
        shop.applyItemAction((short) 12, 10, (byte) 2, "");
        assertEquals(40, player.money[2]);
        assertEquals(12, worn(player, -1));
        assertEquals(-1, player.specialItem);
        shop.applyItemAction((short) 5, 7, (byte) 0, "");
        assertEquals(900, player.money[0]);
        assertEquals(40, player.money[2]);
        // Once the player has special item 13, item 12 replaces it as specialItem and is not added
        // to the equipment.
        player(0, 0, 0, 13, 0);
        shop.applyItemAction((short) 12, 0, (byte) 0, "");
        assertEquals(12, player.specialItem);
        assertEquals(1, player.equipment.size());
    }

    @Test
    public void removingAndBuyingKeepTheirRules() throws Exception {
        player(0, 0, 0, -1);
        InventoryScreen inv = inventory(7);
        InventoryEntry first = (InventoryEntry) inv.entries.elementAt(0);
        // The first two index and argument combinations show no dialog. The third asks, and
        // confirming it sends 9003, the int of the third entry, and leaves two of the three
        // entries.
        MenuPanel.selectedIndex = 2;
        new ConfirmListTask(inv, inv.entries, 1, 1).run();
        assertNull(main.game.activeDialog);
        MenuPanel.selectedIndex = 1;
        new ConfirmListTask(inv, inv.entries, 0, 1).run();
        assertNull(main.game.activeDialog);
        new ConfirmListTask(inv, inv.entries, 1, 1).run();
        press(5);
        Packet p = sent();
        assertEquals(9003, p.data().readInt());
        assertEquals(2, inv.entries.size());
        // Buying in town 8, or buying item 503 in town 7, shows no dialog.
        new BuyTask(inv, 8, ItemData.getItem(501), 0, 1, first).run();
        new BuyTask(inv, 7, ItemData.getItem(503), 0, 1, first).run();
        assertNull(main.game.activeDialog);
        main.game.menu.enabled = true;
        main.game.menu.show(new Vector(), 0);
        // Both mode switches hide the open menu, and the two 112 packets read back as side 1 and
        // then side 0, each carrying 3 and entry 100.
        new ModeSwitchAction(null, 2, 3, first).run();
        new ModeSwitchAction(null, 3, 3, first).run();
        assertFalse(main.game.menu.visible);
        for (int side = 1; side >= 0; --side) {
            p = sent();
            assertEquals(112, p.command);
            assertEquals(side, p.data().readByte());
            assertEquals(3, p.data().readInt());
            assertEquals(100, p.data().readInt());
        }
    }
}
