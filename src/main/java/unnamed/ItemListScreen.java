/*
 * Runs a shop panel that lists priced catalog items, dresses a preview avatar in the selected one
 * and applies purchases to the player. showInventory starts it: it copies the avatar into
 * workingInventory, picks a slot filter, fills entries through open and collectItems, lays out the
 * panel and dresses the preview. update turns keys and pointer presses into scrollBy and
 * changeFilter calls, tick eases the static scroll position toward its target, and paintContents
 * draws the result.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class ItemListScreen extends GameScreen
{

    private GameScreen parentScreen;

    /**
     * ItemDef elements rebuilt by open; selectedIndex and the scroller's column count are measured
     * against its size.
     */
    public Vector entries;

    private int sourceVersion;

    private int listSpacing;

    private int fieldIndex;

    private int panelX;

    private int panelY;

    private int selectedIndex;

    /**
     * Slot type of the piece last put on the preview in refreshSelection, or -1 when there has
     * been none since open.
     */
    private int lastSlotType;

    /**
     * Negative after an up press and positive after a down press; tick moves it one step toward
     * zero, and while it is non-zero the matching arrow uses frame 1.
     */
    private int upArrowTimer;

    /**
     * Set to twice the scroll step, so plus or minus 2, and decays like upArrowTimer to pick the
     * side arrow frames.
     */
    private int sideArrowTimer;

    private int labelWidth;

    private int rowHeight;

    private int columnWidth;

    /**
     * Values 10 to 50 restrict collectItems to that slot type; -1, set in modes 3 and 8, lets
     * every slot through.
     */
    private int filterType;

    private int panelTopOffset;

    private boolean needsRefresh;

    /**
     * Preview avatar holding copies of the player's pieces, so trying items on changes only this
     * copy.
     */
    private Avatar workingInventory;

    boolean active;

    /**
     * Scroll animation state is static, so it outlives an instance until
     * staticSuperCleaningRoutine zeroes it.
     */
    private static int targetScrollX;

    private static int scrollX;

    private static int scrollVelocity;

    private static int scrollDelta;

    public int selectedId;

    private String detailText;

    public static ItemListScreen instance;

    public int mode;

    private int panelWidth;

    private int panelHeight;

    public static SpriteSheet arrowSprites;

    private int listHeight;

    /**
     * Marquee offset for a name wider than the panel; starting at -20 gives a pause, because
     * negative offsets are drawn as zero.
     */
    private int detailScrollX;

    /**
     * Creates the instance lazily; staticSuperCleaningRoutine sets it back to null, so the next
     * call builds a fresh one.
     */
    public static ItemListScreen getInstance()
    {
        if(instance == null)
            instance = new ItemListScreen();
        return instance;
    }

    public final void createButtons()
    {
        Action cmd = new ShopBackCommand(this);
        exitItem = new MenuItem(Texts.back, cmd);
    }

    public ItemListScreen()
    {
        super();
        listSpacing = 30;
        lastSlotType = -1;
        filterType = 10;
        active = false;
        detailText = "";
        detailScrollX = -20;
        selectedId = -1;
        mode = 0;
        createButtons();
        rowHeight = UiMetrics.lineHeight + 4;
        labelWidth = main.canvas.skin.getArrowWidth();
    }

    /**
     * Rebuilds entries for a mode without touching selectedIndex, which callers reset afterwards.
     * Modes 3 and 8 drop the slot filter by setting filterType to -1.
     */
    public final void open(int mode, Avatar inventory)
    {
        lastSlotType = -1;
        this.mode = mode;
        entries = new Vector();
        if(this.mode == 3 || this.mode == 8)
            filterType = -1;
        collectItems(this.mode, inventory);
        sourceVersion = InventoryState.getInstance().version;
        needsRefresh = false;
        listHeight = 0;
        fieldIndex = 0;
    }

    /**
     * Skips items with parentIndex -2, and a child item (parentIndex 0 or more) takes requiredKind
     * from its parent. An item is kept when it has a price in either currency, its kind is 0 or
     * equals the avatar's, its category equals modeFilter and, under a filter from 10 to 50, its
     * slotType matches.
     */
    public final void collectItems(int modeFilter, Avatar inventory)
    {
        for(int i = 0; i < ItemCatalog.items.length; i++)
            if(ItemCatalog.items[i].parentIndex != -2)
            {
                ItemDef item = ItemCatalog.items[i];
                int j = 0;
                byte kind;
                if(item.parentIndex >= 0)
                    kind = ((RestrictedItem) ItemCatalog.items[item.parentIndex]).requiredKind;
                else
                    kind = ((RestrictedItem) item).requiredKind;
                // filter values 10..50 keep only items of that slot type
                if(item != null && (item.prices[0] > 0 || item.prices[1] > 0) && (inventory.kind == kind || kind == 0) && modeFilter == item.category && item.parentIndex > -2 && (filterType != 10 && filterType != 20 && filterType != 30 && filterType != 40 && filterType != 50 || item.slotType == filterType))
                    entries.addElement(item);
            }

    }

    /**
     * currency 1 calls chargePrimary and 2 calls chargeSecondary; any other value charges nothing.
     * pendingPurchase is cleared on every path.
     */
    public final void applyItemAction(short itemId, int price, byte currency, String message)
    {
        main.canvas.showMessage(message);
        if(currency == 1)
            main.session.player.chargePrimary(price);
        else
        if(currency == 2)
            main.session.player.chargeSecondary(price);
        // An existing piece of the same slot type takes the new id. Otherwise a slot -1 item
        // becomes the special item when the player already has one, and anything else is added as
        // a new piece.
        ItemDef item = ItemCatalog.getItem(itemId);
        if(item.parentIndex != -2)
        {
            EquipmentPiece itemStack;
            if((itemStack = ItemCatalog.findByType(item.slotType, main.session.player.equipment)) != null)
            {
                itemStack.itemId = itemId;
            } else
            if(item.slotType == -1 && main.session.player.specialItem != -1)
            {
                main.session.player.setSpecialItem(itemId);
                AppearanceCache.getInstance().invalidate(main.session.player.id);
            } else
            {
                main.session.player.addEquipment(new EquipmentPiece(itemId));
                main.session.player.refreshAppearance();
            }
            main.session.player.notifyChange(11);
            // The preview copy is updated the same way, so the panel shows the purchase at once.
            if(workingInventory != null)
                if((itemStack = ItemCatalog.findByType(item.slotType, workingInventory.equipment)) != null)
                {
                    itemStack.itemId = itemId;
                } else
                {
                    workingInventory.addEquipment(new EquipmentPiece(itemId));
                    workingInventory.refreshAppearance();
                }
            // A slot -1 item bought while the player's specialItem is -1 ends by clearing the
            // special item and invalidating the cached appearance.
            if(item.slotType == -1 && main.session.player.specialItem == -1)
            {
                main.session.player.clearSpecialItem();
                AppearanceCache.getInstance().invalidate(main.session.player.id);
            }
        }
        main.session.pendingPurchase = null;
    }

    public static void showMainMenu()
    {
        Connection.getWriter().sendCommand(9);
    }

    /**
     * Each call animates the preview while active, decays both arrow timers toward zero and
     * advances the scroll animation.
     */
    public final void tick()
    {
        if(active)
            workingInventory.animate();
        if(upArrowTimer < 0)
            upArrowTimer++;
        else
        if(upArrowTimer > 0)
            upArrowTimer--;
        if(sideArrowTimer < 0)
            sideArrowTimer++;
        else
        if(sideArrowTimer > 0)
            sideArrowTimer--;
        // move the scroll position a fraction of the remaining distance, keeping the remainder
        if(scrollX != targetScrollX)
        {
            // Example: scrollX 0, target 100, velocity 0 gives velocity 400 and scrollX 25,
            // leaving velocity 0. The next call gives velocity 300 and scrollX 43, leaving
            // velocity 12, so each step covers about a quarter of the gap.
            scrollDelta = (targetScrollX - scrollX) << 2;
            scrollVelocity += scrollDelta;
            scrollX += scrollVelocity >> 4;
            scrollVelocity &= 15;
        }
    }

    /**
     * Clamps the selection to the list; on an empty list the upper clamp leaves -1, which
     * refreshSelection treats as no item. The scroll target moves one columnWidth per index.
     */
    public void scrollBy(int delta)
    {
        selectedIndex += delta;
        if(selectedIndex < 0)
            selectedIndex = 0;
        if(selectedIndex >= entries.size())
            selectedIndex = entries.size() - 1;
        main.canvas.scroller.setIndex(selectedIndex);
        targetScrollX = selectedIndex * columnWidth;
        refreshSelection();
        sideArrowTimer = delta * 2;
    }

    public final void update()
    {
        super.update();
        if(!active)
            main.canvas.world.handleInput();
        if(active)
        {
            // Pointer hit boxes mirror the painted arrows beside, above and below the icon strip,
            // and the centre icon runs the primary action. Each box is tested, so one press can
            // trigger several.
            if(main.canvas.pointerPressed)
            {
                if(main.canvas.isPointerPressedIn(panelX + 4, (panelY + panelTopOffset + ((40 * UiMetrics.scale))) + ((30 * UiMetrics.scale) / 2) - (13 * UiMetrics.scale), 40 * UiMetrics.scale, 30 * UiMetrics.scale))
                {
                    scrollBy(-1);
                }
                if(main.canvas.isPointerPressedIn((panelX + panelWidth) - ((40 * UiMetrics.scale)) - 4, (panelY + panelTopOffset + ((40 * UiMetrics.scale))) + ((30 * UiMetrics.scale) / 2) - (13 * UiMetrics.scale), 40 * UiMetrics.scale, 30 * UiMetrics.scale))
                {
                    scrollBy(1);
                }
                if(main.canvas.isPointerPressedIn((panelX + (panelWidth / 2)) - (20 * UiMetrics.scale), (panelY + panelTopOffset + ((26 * UiMetrics.scale))) - (13 * UiMetrics.scale), 40 * UiMetrics.scale, 25 * UiMetrics.scale))
                {
                    upArrowTimer = -3;
                    changeFilter(-1);
                }
                if(main.canvas.isPointerPressedIn((panelX + (panelWidth / 2)) - (20 * UiMetrics.scale), ((panelY + panelTopOffset + ((75 * UiMetrics.scale))) + ((10 * main.canvas.layoutMode))) - (13 * UiMetrics.scale) + (UiMetrics.scale != 1 ? 0 : 8), 40 * UiMetrics.scale, 25 * UiMetrics.scale))
                {
                    changeFilter(1);
                    upArrowTimer = 3;
                }
                if(main.canvas.isPointerPressedIn((panelX + (panelWidth / 2)) - (15 * UiMetrics.scale), panelY + panelTopOffset + ((40 * UiMetrics.scale)), 30 * UiMetrics.scale, 30 * UiMetrics.scale))
                    primaryItem.action.run();
            }
            // Keys 4 and 6 step the selection and keys 2 and 8 change the filter; only the first
            // pressed key is handled on each call.
            if(main.canvas.isKeyPressed(4))
            {
                scrollBy(-1);
                return;
            }
            if(main.canvas.isKeyPressed(6))
            {
                scrollBy(1);
                return;
            }
            if(main.canvas.isKeyPressed(2))
            {
                upArrowTimer = -3;
                changeFilter(-1);
                return;
            }
            if(main.canvas.isKeyPressed(8))
            {
                changeFilter(1);
                upArrowTimer = 3;
                return;
            }
        } else
        {
            main.session.player.update();
        }
    }

    /**
     * Filters below 30 toggle between 10 and 20 whatever the sign. Filters from 30 to 50 step by
     * 10 and wrap, so 50 plus one gives 30 and 30 minus one gives 50, while -1 never changes. A
     * change rebuilds the list from the preview avatar and resets the selection and the scroller.
     */
    private void changeFilter(int filterDelta)
    {
        int nextFilter;
        if((nextFilter = filterType) < 30)
        {
            if(nextFilter == 10)
                nextFilter = 20;
            else
            if(nextFilter == 20)
                nextFilter = 10;
        } else
        {
            if((nextFilter = nextFilter + filterDelta * 10) < 30)
                nextFilter = 50;
            if(nextFilter > 50)
                nextFilter = 30;
        }
        if(nextFilter != filterType)
        {
            filterType = nextFilter;
            open(mode, workingInventory);
            selectedIndex = 0;
            targetScrollX = selectedIndex * columnWidth;
            main.canvas.scroller.setBounds(panelX, panelY, columnWidth, 30, (entries.size() + 3) * columnWidth, 30, 120, 30, entries.size() + 3);
            main.canvas.scroller.setIndex(selectedIndex);
        }
    }

    private void refreshSelection()
    {
        EquipmentPiece itemStack;
        // In modes 3 and 8 the previously previewed piece is removed first; lastSlotType holds that
        // entry's slot type.
        if((mode == 3 || mode == 8) && lastSlotType != -1 && (itemStack = ItemCatalog.findByType(lastSlotType, workingInventory.equipment)) != null)
            workingInventory.equipment.removeElement(itemStack);
        // An out-of-range index, including -1 from an empty list, leaves the preview without a new
        // piece; the removal above still applies.
        if(selectedIndex < 0 || selectedIndex >= entries.size())
            return;
        ItemDef selected = (ItemDef)entries.elementAt(selectedIndex);
        lastSlotType = selected.slotType;
        // The selected item replaces the preview's piece of the same slot type, or is inserted
        // when the preview has none.
        if((itemStack = ItemCatalog.findByType(selected.slotType, workingInventory.equipment)) != null)
            itemStack.itemId = selected.id;
        else
            workingInventory.insertEquipment(new EquipmentPiece(selected.id));
        workingInventory.refreshAppearance();
    }

    public static void showItemConfirm(ItemDef item)
    {
        Action onAccept = new PurchaseAcceptCommand(item);
        Action onCancel = new PurchaseCancelCommand(item);
        main.canvas.showPriceConfirm(item.prices[0], item.prices[1], onAccept, onCancel, null);
    }

    /**
     * Starts from 176 by 180 at the current scale and caps the height to the screen above the
     * bottom bar. layoutMode 1 fixes the width at 200 and adds 20, and a panel wider than the
     * screen takes the full width.
     */
    public final void layoutPanel()
    {
        panelWidth = 176 * UiMetrics.scale;
        panelHeight = 180 * UiMetrics.scale;
        if(main.canvas.screenHeight - GameScreen.bottomBarHeight < panelHeight)
            panelHeight = main.canvas.screenHeight - GameScreen.bottomBarHeight;
        if(main.canvas.layoutMode == 1)
        {
            panelWidth = 200;
            panelHeight += 20;
        }
        if(panelWidth > main.canvas.screenWidth)
        {
            panelWidth = main.canvas.screenWidth;
            panelHeight = main.canvas.screenHeight - GameScreen.bottomBarHeight;
            panelTopOffset = 10;
            rowHeight = 10;
        }
        panelTopOffset = WindowFrame.titleHeight + (5 * UiMetrics.scale);
        // Example with scale 1 and labelWidth 16: (176 - 16) / 2 - 15 gives columns 65 wide.
        columnWidth = ((panelWidth - labelWidth) / 2) - (15 * UiMetrics.scale);
        WindowFrame.getInstance().setup(Texts.shopTitle, panelWidth, panelHeight, 1);
        panelX = main.canvas.centerX - (panelWidth / 2);
        panelY = main.canvas.centerY - (WindowFrame.getInstance().height / 2);
        targetScrollX = selectedIndex * columnWidth;
        main.canvas.scroller.setBounds(panelX, panelY, labelWidth, 30, (entries.size() + 3) * columnWidth, 30, 120, 30, entries.size() + 3);
    }

    /**
     * Each equipment id goes into a new piece, so preview edits leave the passed avatar's pieces
     * alone. When mode mod 5 is 2, as for modes 2 and 7, the filter starts at 30; otherwise it
     * starts at 10.
     */
    public final void showInventory(Avatar inventory)
    {
        workingInventory = new Avatar();
        workingInventory.equipment = new Vector();
        workingInventory.frame = 0;
        workingInventory.kind = inventory.kind;
        for(int i = 0; i < inventory.equipment.size(); i++)
        {
            EquipmentPiece itemStack;
            (itemStack = new EquipmentPiece()).itemId = ((EquipmentPiece)inventory.equipment.elementAt(i)).itemId;
            workingInventory.addEquipment(itemStack);
        }

        filterType = 10;
        if(mode % 5 == 2)
            filterType = 30;
        open(mode, inventory);
        // The screen is kept between visits: it restarts at the first entry before the panel's
        // scroll and the preview read the selection.
        selectedIndex = 0;
        active = true;
        layoutPanel();
        refreshSelection();
        main.canvas.scroller.setIndex(selectedIndex);
        
        // Confirm and back soft keys are rebuilt on each call, and show runs only when this screen
        // is not already current.
        Action itemUse = new ShopConfirmCommand(this);
        primaryItem = new MenuItem(Texts.confirm, itemUse);
        Action goBack = new ShopExitCommand(this);
        secondaryItem = new MenuItem(Texts.back, goBack);
        centerItem = null;
        if(main.canvas.currentScreen != instance)
            show();
    }

    public final void paint(Graphics g)
    {
        paintContents(g);
        super.paint(g);
    }

    public final void paintContents(Graphics g)
    {
        main.canvas.world.paint(g);
        main.canvas.world.paintOverlay(g);
        main.canvas.dimBackground(g);
        if(active)
        {
            WindowFrame.getInstance().paint(g);
            String s = main.canvas.formatPrice(main.session.player.money[0], main.session.player.money[2], false);
            g.translate(panelX, panelY);
            main.canvas.labelFont.drawString(g, s, 9 + UiMetrics.textOffsetX, panelTopOffset - 10, 0);
            g.translate(0, panelTopOffset);
            WindowFrame.fillBar(labelWidth / 2 + 4, 40 * UiMetrics.scale, panelWidth - (labelWidth + 8), 30 * UiMetrics.scale, 6201499, g);
            if(mode == 1 || mode == 7 || mode == 2 || mode == 6)
            {
                arrowSprites.drawFrameChecked(upArrowTimer >= 0 ? 0 : 1, panelWidth / 2, 26 * UiMetrics.scale, 7, 3, g);
                arrowSprites.drawFrameChecked(upArrowTimer <= 0 ? 0 : 1, panelWidth / 2, 75 * UiMetrics.scale + 10 * main.canvas.layoutMode, 4, 3, g);
            }
            arrowSprites.drawFrameChecked(sideArrowTimer >= 0 ? 0 : 1, (labelWidth / 2 + 4) / 2, 40 * UiMetrics.scale + (30 * UiMetrics.scale) / 2, 2, 3, g);
            arrowSprites.drawFrameChecked(sideArrowTimer <= 0 ? 0 : 1, (labelWidth / 2 + 4) / 2 + (panelWidth - (labelWidth + 8) + (labelWidth / 2 + 4)), 40 * UiMetrics.scale + (30 * UiMetrics.scale) / 2, 0, 3, g);
            // Icons are clipped to the bar and shifted left by scrollX. Entry i sits at the panel
            // centre plus i columns, so once the scroll settles the selected slot is centred.
            g.setClip(labelWidth / 2 + 4, 20, panelWidth - (labelWidth + 8), 130);
            g.translate(-scrollX, 0);
            int i;
            if((i = scrollX / columnWidth) < 0)
                i = 0;
            int j;
            if((j = i + 6) >= entries.size())
                entries.size();
            // The selected entry is skipped because the preview avatar wears it instead.
            for(i = 0; i < entries.size(); i++)
                if(i != selectedIndex)
                {
                    ItemDef item = (ItemDef)entries.elementAt(i);
                    item.drawIcon(g, panelWidth / 2 + i * columnWidth, 55 * UiMetrics.scale, 0, 3);
                }

            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.translate(panelX, panelY + panelTopOffset);
            g.setClip(5, 0, panelWidth - 10, 150 * UiMetrics.scale);
            workingInventory.draw(g, panelWidth / 2, 65 * UiMetrics.scale + (UiMetrics.scale - 1) * 5, false);
            if(selectedIndex >= 0 && selectedIndex < entries.size())
            {
                ItemDef item = (ItemDef)entries.elementAt(selectedIndex);
                detailText = "";
                if(item.slotType == 20)
                    detailText = Texts.typeTwentyPrefix;
                else
                if(item.slotType == 10)
                    detailText = Texts.typeTenPrefix;
                detailText = detailText + ItemCatalog.getName(item);
                j = 75 * UiMetrics.scale + 50 * (UiMetrics.scale - 1) + (main.canvas.layoutMode != 1 ? 0 : 20);
                int i1 = main.canvas.labelFont.stringWidth(detailText);
                i = 0;
                // scroll text that is wider than the panel
                if(i1 > panelWidth - 10)
                {
                    // Example: a name 200 wide in a 176 panel runs detailScrollX from -20 up to 49
                    // (200 + 15 - 166) and then restarts, so the first 20 steps draw at offset 0.
                    detailScrollX++;
                    if(detailScrollX > i1 + 15 - (panelWidth - 10))
                        detailScrollX = -20;
                }
                i = detailScrollX;
                if(detailScrollX < 0)
                    i = 0;
                main.canvas.labelFont.drawString(g, detailText, 9 - i + UiMetrics.textOffsetX, j, 0);
                main.canvas.labelFont.drawString(g, main.canvas.formatPrice(item.prices[0], item.prices[1], false), 9 + UiMetrics.textOffsetX, j += rowHeight, 0);
                main.canvas.labelFont.drawString(g, Texts.statLabels[0] + ItemCatalog.getStatText(item), 9 + UiMetrics.textOffsetX, j + rowHeight, 0);
            }
            return;
        }
    }

    /**
     * These static accessors read the selection and the parent screen; clearParentScreen ignores
     * its second argument.
     */
    static int getSelectedIndex(ItemListScreen screen)
    {
        return screen.selectedIndex;
    }

    static GameScreen getParentScreen(ItemListScreen screen)
    {
        return screen.parentScreen;
    }

    static void clearParentScreen(ItemListScreen screen, GameScreen parent)
    {
        screen.parentScreen = null;
    }

    static 
    {
        MultiME.classLoaded("xy");
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("xy");
    }

    /**
     * Resets all static state, so the next getInstance call builds a new screen and arrowSprites
     * must be assigned again.
     */
    public static void staticSuperCleaningRoutine()
    {
        instance = null;
        targetScrollX = 0;
        scrollX = 0;
        scrollVelocity = 0;
        scrollDelta = 0;
        arrowSprites = null;
    }
}
