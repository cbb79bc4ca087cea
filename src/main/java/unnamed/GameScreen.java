package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * A full screen of the game. With the shared scroller active it is a grid of cells: keys 2, 4, 6
 * and 8 move the selection, fire and taps confirm a cell through select.
 */
public class GameScreen extends Screen {

    public static int buttonHeight = 20;
    public static int bottomBarHeight = 24;
    public static SpriteSheet icons;
    public static PlayerInfo selectedPlayer;
    public static Image tileImage;
    public static Image woodImage;

    public int screenType;
    public MenuItem currentItem;
    public MenuItem exitItem;
    public int selectedIndex;
    public boolean hideCursor;

    static {
        MultiME.classLoaded("GameScreen");
    }

    MenuItem softItem(int i) {
        MenuItem item = super.softItem(i);
        if (item == null && i == 1) {
            return currentItem;
        }
        return item == null && i == 2 ? exitItem : item;
    }

    /** Moves the grid selection with the keys and confirms it with fire or a tap on a cell. */
    public void handleInput() {
        Scroller scroller = main.game.scroller;
        if (!scroller.active || scroller.count == 0) {
            return;
        }
        int index = selectedIndex;
        if (main.game.isKeyPressed(4)) {
            --index;
        } else if (main.game.isKeyPressed(6)) {
            ++index;
        } else if (main.game.isKeyPressed(2)) {
            index -= scroller.columns;
        } else if (main.game.isKeyPressed(8)) {
            index += scroller.columns;
        }
        if (index != selectedIndex && index >= 0 && index < scroller.count) {
            select(index, false);
        }
        if (main.game.isKeyPressed(5)) {
            main.game.keyStates[5] = false;
            select(selectedIndex, true);
        } else if (main.game.pointerPressed) {
            int cell = scroller.cellAt(main.game.pointerX, main.game.pointerY);
            if (cell >= 0) {
                main.game.consumePointer();
                select(cell, true);
            }
        }
    }

    /** Selects cell index; confirm tells a fire or a tap from a key move. */
    public void select(int index, boolean confirm) {
        selectedIndex = index;
        main.game.scroller.setIndex(index);
    }

    protected void onSelect() {
    }

    protected void onOptions() {
    }

    public void primaryAction() {
    }

    public void secondaryAction() {
    }

    public void refreshItems() {
    }

    /** Opens a section of the menu panel. */
    public static void openSection(byte section) {
        MenuPanel.getInstance().openSection(section);
    }

    /** Fills the screen with the wood backdrop and a row of tiles along the top. */
    public static void drawScene(Graphics g) {
        g.setColor(0x3A2A1A);
        g.fillRect(0, 0, main.game.screenWidth, main.game.screenHeight);
        for (int x = 0; woodImage != null && x < main.game.screenWidth; x += woodImage.getWidth()) {
            g.drawImage(woodImage, x, 0, 0);
        }
        for (int x = 0; tileImage != null && x < main.game.screenWidth; x += tileImage.getWidth()) {
            g.drawImage(tileImage, x, main.game.screenHeight - main.game.barHeight - tileImage.getHeight(), 0);
        }
    }

    public static void resetScene() {
    }
}
