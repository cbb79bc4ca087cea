/*
 * Shows a running game's resources as a grid of cells and builds its menu. onShow sizes the cells
 * and hands the grid to the shared scroller. paint then places each resource by the scroller's
 * column count and scroll position. Game.currentScreen points here only between onShow and onHide.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The map of a running game: a grid of its resources over the world. Its menu places orders on
 * the selected cell, lists the resources in the tooltip bar (choosing one selects its cell) and
 * holds the game's entries.
 */
public final class Scene extends GameScreen {

    private final Game game;
    private int cellSize;

    static {
        MultiME.classLoaded("Scene");
    }

    Scene(Game game) {
        this.game = game;
        leftItem = new MenuItem(Strings.menuLabel, new Game.Step(game, Game.SCENE_MENU));
        rightItem = new MenuItem(Strings.backLabel, new Game.Step(game, Game.GAME));
    }

    public final void onShow() {
        Game.currentScreen = this;
        cellSize = 40 * Metrics.scale;
        int columns = main.game.screenWidth / cellSize;
        int count = game.resources.size();
        // The row count is rounded up. For example, at scale 1 with a 176-pixel screen, cells are
        // 40 pixels, so there are 4 columns. Ten resources then need (10 + 3) / 4 = 3 rows, a
        // height of 120 pixels.
        main.game.scroller.setGridRange(0, 0, cellSize, cellSize, columns * cellSize, (count + columns - 1) / columns * cellSize, main.game.screenWidth, main.game.height, count);
        select(0, false);
    }

    public final void onHide() {
        Game.currentScreen = null;
    }

    final void showMenu() {
        Vector entries = new Vector();
        for (int i = 0; i < Strings.sceneOrders.length; ++i) {
            // Each order keeps the selectedIndex from the moment the menu was built, so it acts on
            // the cell that was selected when the menu opened.
            entries.addElement(new MenuItem(Strings.sceneOrders[i], new DispatchAction(this, 3, i, selectedIndex)));
        }
        entries.addElement(new MenuItem(Strings.listLabel, new Game.Step(game, Game.HINTS)));
        game.addEntries(entries);
        main.game.menu.show(entries, 0);
    }

    public final void paint(Graphics g) {
        main.game.paint(g);
        Scroller scroller = main.game.scroller;
        for (int i = 0; i < game.resources.size(); ++i) {
            int x = i % scroller.columns * cellSize;
            // The static Scroller.position is subtracted here, so the grid scrolls vertically.
            int y = i / scroller.columns * cellSize - Scroller.position;
            Resource resource = (Resource) game.resources.elementAt(i);
            Items.drawIcon(g, resource.imageIndex, x + cellSize / 2, y + 2, Graphics.HCENTER | Graphics.TOP);
            main.game.tinyFont.drawString(g, resource.label, x + cellSize / 2, y + 2 + 24 * Metrics.scale, 2);
            if (i == selectedIndex) {
                g.setColor(0xFFFFFF);
                // The outline sits one pixel inside the cell.
                g.drawRect(x + 1, y + 1, cellSize - 3, cellSize - 3);
            }
        }
        super.paint(g);
    }
}
