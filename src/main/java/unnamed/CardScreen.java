package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The player's cards (GameState.cards), shown over the current screen when the server deals them.
 * Fire opens its options; "Xếp bài" starts editing, where keys 4 and 6 move the cursor, fire picks
 * a card and drops it on another, and dragging a card with the pointer does the same: the two swap
 * places. OK (RefreshPanelAction) keeps the order, "Khôi phục" (ReloadAction) puts it back. A
 * letter key opens the chat, whose text goes to the server.
 */
public final class CardScreen extends GameScreen implements TextListener {

    public static CardScreen instance;
    /** The order last saved; refresh sends GameState.cards when it differs. */
    public ItemEntry[] cards;
    public MenuItem backItem;
    private final MenuItem doneItem;
    private final MenuItem restoreItem;
    private final Vector options = new Vector();
    private int selectedCard = -1;
    private int selectedSlot = -1;
    private int dragCard = -1;
    private int dragSlot = -1;
    private boolean editing;
    private int cardWidth;
    private int cardHeight;
    private int columns;
    private int left;
    private int top;

    static {
        MultiME.classLoaded("CardScreen");
    }

    private CardScreen() {
        backItem = new MenuItem(Strings.backLabel, new CloseDialogAction(this));
        doneItem = new MenuItem(Strings.okLabel, new RefreshPanelAction(this));
        restoreItem = new MenuItem(Strings.restoreLabel, new ReloadAction(this));
        primaryItem = new MenuItem(Strings.selectLabel, new GamePrimaryTask(this));
        secondaryItem = new MenuItem(Strings.menuLabel, new ShowMenuAction(this));
        Action[] actions = { new UpdateStateAction(this), new RedrawAction(this), new RelayoutAction(this), new ConfirmExitAction(this) };
        for (int i = 0; i < actions.length; ++i) {
            // A choice closes the menu, plays the click sound and runs.
            options.addElement(new MenuItem(Texts.cardOptions[i], new Engine.CloseAction(1, new DelayedAction(this, actions[i]))));
        }
    }

    /** Shows the dealt cards over the current screen, not editing. */
    public static void open() {
        if (instance == null) {
            instance = new CardScreen();
        }
        CardScreen screen = instance;
        saveCards(screen);
        screen.editing = false;
        screen.selectedCard = screen.selectedSlot = screen.dragCard = screen.dragSlot = -1;
        screen.leftItem = screen.backItem;
        screen.rightItem = null;
        screen.relayout();
        main.app.overlay = screen;
    }

    /** Puts the saved order back into GameState.cards. */
    public static void reload() {
        System.arraycopy(instance.cards, 0, GameState.cards, 0, instance.cards.length);
        instance.selectedCard = -1;
    }

    static void setSelectedCard(CardScreen screen, int index) {
        screen.selectedCard = index;
    }

    static void setSelectedSlot(CardScreen screen, int index) {
        screen.selectedSlot = index;
    }

    static void setDragCard(CardScreen screen, int index) {
        screen.dragCard = index;
    }

    static void setDragSlot(CardScreen screen, int index) {
        screen.dragSlot = index;
    }

    static void setEditing(CardScreen screen, boolean editing) {
        screen.editing = editing;
    }

    /** Saves the current order as a copy of GameState.cards. */
    static void saveCards(CardScreen screen) {
        screen.cards = new ItemEntry[GameState.cards.length];
        System.arraycopy(GameState.cards, 0, screen.cards, 0, screen.cards.length);
    }

    /** Starts editing with the cursor on the first card. */
    public final void updateState() {
        editing = true;
        selectedSlot = 0;
        leftItem = doneItem;
        rightItem = restoreItem;
    }

    public final void redraw() {
        main.app.refresh();
    }

    /** Places the cards in rows across the screen, a third of the way down. */
    public final void relayout() {
        cardWidth = 22 * scale;
        cardHeight = 30 * scale;
        columns = (main.app.width - 8) / (cardWidth + 2);
        left = (main.app.width - columns * (cardWidth + 2)) / 2;
        top = main.app.height / 3;
    }

    public final void closeDialog() {
        close();
    }

    /** Shows the options as the game menu, which the screen beneath may have turned off. */
    public final void primaryAction() {
        main.app.menu.enabled = true;
        main.app.menu.show(options, 0);
    }

    /** The chat's text goes to the server. */
    public final void textEntered(String text) {
        GameClient.getInstance().sendText(text, 0, 0);
    }

    public final void update() {
        // Letters and signs open the chat; digits stay the game keys.
        int key = main.app.lastKey;
        if (key >= 32 && (key < '0' || key > '9')) {
            ChatPanel.getInstance().open(key, this);
            if (ChatPanel.visible) {
                return;
            }
        }
        // Fire is handled here: over a grid screen the soft keys leave it to the grid.
        if (main.app.isKeyPressed(5)) {
            main.app.keyStates[5] = false;
            if (!editing) {
                primaryAction();
            } else if (selectedCard < 0) {
                selectedCard = selectedSlot < GameState.cards.length ? selectedSlot : -1;
            } else {
                swap(selectedCard, selectedSlot);
                selectedCard = -1;
            }
        }
        if (editing) {
            if (main.app.isKeyPressed(4) && selectedSlot > 0) {
                --selectedSlot;
            } else if (main.app.isKeyPressed(6) && selectedSlot < GameState.cards.length - 1) {
                ++selectedSlot;
            }
            if (main.app.pointerPressed) {
                dragCard = cardAt(main.app.pressX, main.app.pressY);
            }
            if (dragCard >= 0) {
                dragSlot = cardAt(main.app.pointerX, main.app.pointerY);
                if (main.app.pointerReleased) {
                    if (dragSlot >= 0) {
                        swap(dragCard, dragSlot);
                    }
                    dragCard = dragSlot = -1;
                }
            }
        }
        super.update();
    }

    private static void swap(int i, int j) {
        ItemEntry card = GameState.cards[i];
        GameState.cards[i] = GameState.cards[j];
        GameState.cards[j] = card;
    }

    private int cardX(int i) {
        return left + i % columns * (cardWidth + 2);
    }

    private int cardY(int i) {
        return top + i / columns * (cardHeight + 2);
    }

    /** The index of the card at a point, or -1. */
    private int cardAt(int x, int y) {
        for (int i = 0; i < GameState.cards.length; ++i) {
            if (x >= cardX(i) && x < cardX(i) + cardWidth && y >= cardY(i) && y < cardY(i) + cardHeight) {
                return i;
            }
        }
        return -1;
    }

    /** The cards with their names; the picked one is raised, the cursor and drop slot framed red. */
    public final void paint(Graphics g) {
        main.app.dimBackground(g);
        for (int i = 0; i < GameState.cards.length; ++i) {
            int x = cardX(i);
            int y = i == selectedCard || i == dragCard ? cardY(i) - 4 : cardY(i);
            g.setColor(0xFFFFFF);
            g.fillRect(x, y, cardWidth, cardHeight);
            g.setColor(editing && (i == selectedSlot || i == dragSlot) ? 0xFF0000 : 0);
            g.drawRect(x, y, cardWidth - 1, cardHeight - 1);
            main.app.textFont.drawString(g, GameState.cards[i].name, x + cardWidth / 2, y + 2, 2);
        }
        // The bar is cleared so that the keys of the screen beneath don't show through.
        WindowFrame.fillBar(0, main.app.screenHeight - main.app.barHeight, main.app.screenWidth, main.app.barHeight, 0, g);
        super.paint(g);
    }
}
