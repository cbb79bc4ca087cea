/*
 * Grid screen of TownCell entries held in a Vector: a singleton created on demand that lays out
 * its grid once in the constructor, loads its images when shown, and paints only the rows around
 * the scroll position. setItems must have run before onShow, because onShow computes the scroll
 * range from the item count. Selecting an unlocked cell assigns it through Buildings and closes
 * the menu, while a locked one adds an unlock entry. A second select of the already chosen index
 * runs the right soft key's action.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * Displays a map.
 */
public final class MapScreen extends GameScreen
{
    /**
     * Shared screen created by getInstance and cleared by staticSuperCleaningRoutine.
     */
    public static MapScreen instance;
    /**
     * Takes the values 0 and 1 in this class; it shifts the cell labels and, when 1, adds the
     * level of cells whose level is below 4.
     */
    public static byte viewMode;
    /**
     * Room frames, each 40 pixels times scale; null until loadImages runs and again after
     * releaseImages.
     */
    public static SpriteSheet tileSet;
    /** The bobbing frames drawn over the world's name markers (NameLabel). */
    public SpriteSheet markerSprites;
    private static Image lockImage;
    private static Image playImage;
    /**
     * Number of cells per row, fixed by the constructor from the screen width and cellSize.
     */
    private int columns;
    private Vector items;
    /**
     * Pixel position of the first cell's centre; offsetY copies offsetX, so the margin is the same
     * on both axes.
     */
    private int offsetX;
    private int offsetY;
    public byte category;
    /**
     * Side of a square cell in pixels, which is also the grid step.
     */
    private byte cellSize;
    private MenuItem selectKey;
    private MenuItem menuKey;
    private MenuItem backKey;
    int lastIndex;
    /**
     * Scroll offset copied from Scroller.position while this screen is current, then used by
     * paintGrid.
     */
    private int scrollY;

    /**
     * Creates the screen on the first call; later calls return the same object until
     * staticSuperCleaningRoutine clears it.
     */
    public static MapScreen getInstance() {
        if (MapScreen.instance == null) {
            return MapScreen.instance = new MapScreen();
        }
        return MapScreen.instance;
    }

    @Override
    public final void onShow() {
        // Soft keys are back in the centre, select on the right and menu on the left; the
        // selection restarts at the first cell.
        centerItem = backKey;
        rightItem = selectKey;
        leftItem = menuKey;
        selectedIndex = 0;
        // The scroller is reset to grid 0 before updateScroll sets its range, which reads items,
        // so items must already be set.
        main.instance.scroller.setGrid(0);
        updateScroll();
        loadImages();
        super.onShow();
        GameScreen.resetScene();
        main.instance.viewState = 1;
    }

    /**
     * Opens the map pack, loads tiles and images only while tileSet is null, and then releases the
     * pack, so calls after the first load nothing.
     */
    public static void loadImages() {
        Images.openPack(Strings.mapResourceName);
        if (MapScreen.tileSet == null) {
            MapScreen.tileSet = SpriteSheet.loadSheet("rooms", 40 * Metrics.scale, 40 * Metrics.scale);
            MapScreen.lockImage = Images.load("lock");
            MapScreen.playImage = Images.load("play");
            GameScreen.tileImage = Images.load("tile1");
            GameScreen.woodImage = Images.load("wood");
            main.instance.panelPainter.load(MapScreen.viewMode);
        }
        // releaseAll runs on every call, even when nothing was loaded.
        Images.releaseAll();
        // An active screen effect is released and reloaded after the pack is closed.
        if (ScreenEffect.active) {
            ScreenEffect.release();
            ScreenEffect.reload();
        }
    }

    /**
     * Drops the tile set and the two shared backgrounds, so the next loadImages loads everything
     * again; lockImage and playImage are not cleared here.
     */
    public static void releaseImages() {
        MapScreen.tileSet = null;
        GameScreen.tileImage = null;
        GameScreen.woodImage = null;
    }

    public MapScreen() {
        menuKey = new MenuItem(Strings.menuLabel, new MapMenuAction(this));
        selectKey = new MenuItem(Strings.selectLabel, new MapSelectAction(this));
        backKey = new MenuItem(Strings.backLabel, new MapBackAction(this));
        rightItem = selectKey;
        // The base cell is 60 pixels times scale; large screens not at scale 2 use 80 instead.
        cellSize = (byte)(60 * Metrics.scale);
        if (main.instance.largeScreen && Metrics.scale != 2) {
            cellSize = 80;
        }
        // columns is the whole number of cells that fit: a width of 240 with cells of 60 gives 4.
        columns = main.instance.width / cellSize;
        // When the cells fill the width exactly, cellSize shrinks by one to leave a margin: 4
        // columns of 59 leave 4 pixels.
        if (columns * cellSize >= main.instance.width) {
            --cellSize;
        }
        // offsetX is the first cell's centre, because cells are drawn around their centre point;
        // with 4 spare pixels it becomes 2 + 29 = 31.
        offsetX = cellSize / 2;
        if (main.instance.width > columns * cellSize) {
            offsetX = (main.instance.width - columns * cellSize) / 2 + cellSize / 2;
        }
        offsetY = offsetX;
    }

    @Override
    protected final void onOptions() {
        main.instance.menu.add(Strings.viewLabel, new ViewCommand(this), 0);
    }

    @Override
    protected final void onSelect() {
        // selectedIndex must be a valid index into items, and every element must be a TownCell.
        final TownCell cell = (TownCell)items.elementAt(selectedIndex);

        // A locked cell only gets an unlock entry in the menu; nothing is assigned and the menu
        // stays open.
        if (cell.locked) {
            main.instance.menu.add(Strings.unlockLabel, new BuildAction(this,cell), 0);
            return;
        }
        // Assigns the current category to the cell's name with an empty third argument, then
        // closes the menu.
        Buildings.get().assign(category, cell.name,"");
        main.instance.closeMenu();
    }

    public final void paint(final Graphics g) {
        if (main.instance.currentScreen == this) {
            // The offset follows the scroller only while this screen is current; otherwise the
            // last offset is kept.
            scrollY = Scroller.position;
        }
        paintGrid(g);
        if (ScreenEffect.active) {
            ScreenEffect.paintAll(g);
        }
        super.paint(g);
    }

    public final void paintGrid(final Graphics g) {
        main.instance.paint(g);
        GameScreen.drawScene(g);
        main.instance.paint(g);
        // The clip includes the bottom bar, and the origin moves up by scrollY so that rows can be
        // drawn in grid coordinates.
        g.setClip(0, 0, main.instance.width, main.instance.height + main.instance.bottomBarHeight);
        g.translate(0, -scrollY);
        // Drawing starts one row above the top visible row, clamped at 0: scrollY 130, cellSize 60
        // and 4 columns give 2*4 - 4 = 4.
        int lastIndex = scrollY / cellSize * columns - columns;
        if (lastIndex < 0) {
            lastIndex = 0;
        }
        // The end covers the visible rows plus two more, capped at items.size(); starting from 4
        // with a height of 300, this is 4 + 5*4 + 8 = 32.
        int size = lastIndex + main.instance.height / cellSize * columns + (columns << 1);
        if (size > items.size()) {
            size = items.size();
        }
        // After this shift, (val, val2) is the centre of cell i.
        g.translate(offsetX, offsetY);
        for (int i = lastIndex; i < size; ++i) {
            // Cell i sits in column i % columns and row i / columns; with 4 columns, cell 6 is in
            // column 2, row 1.
            final int val=i%columns*cellSize;
            final int val2=i/columns*cellSize;
            final TownCell cell=(TownCell)items.elementAt(i);
            tileSet.drawFrameChecked(cell.sprite,val, val2, 0, 3, g);
            // The cursor is two nested rectangles around the selected cell, skipped while
            // hideCursor is set.
            if (!hideCursor && i == selectedIndex) {
                g.setColor(14328855);
                g.drawRect(val -cellSize/2- 1, val2-cellSize/2, cellSize, cellSize);
                g.drawRect(val-cellSize/2 + 1 - 1, val2-cellSize/2 + 1, cellSize - 2, cellSize - 2);
            }
            if (cell.locked) {
                g.drawImage(lockImage, val -  cellSize / 4, val2 - cellSize / 4, 3);
            }
            // The name's vertical shift depends on viewMode: 0 adds 3 and 1 adds 2.
            main.instance.labelFont.drawText(g, new StringBuffer().append(cell.name).toString(), val, val2 - 2 - 5 *Metrics.scale+ ((viewMode == 0) ? -1 : 2) + ((viewMode == 0) ? 4 : 0), 2);
            // The note is drawn only when count is positive, in the lower right of the cell.
            if (cell.count > 0) {
                main.instance.tinyFont.drawText(g, cell.note, val + cellSize/2 - 1, val2 + cellSize/2 -11, 1);
            }
            if (cell.highlighted) {
                g.drawImage(playImage, val - cellSize/2 + 9, val2 + cellSize/2 - 18, 0);
            }
            // In viewMode 1, the level is drawn only for levels below 4.
            if (viewMode == 1 && cell.level < 4) {
                main.instance.tinyFont.drawText(g, new StringBuffer().append(cell.level).toString(), val - cellSize/2 + 14, val2 + cellSize/2 - 18, 0);
            }
        }
    }

    public final void update() {
        super.update();
    }

    /**
     * Replacing the list restores the select key on the right; the scroll range is not recomputed
     * here, only in updateScroll.
     */
    public final void setItems(final Vector items) {
        this.items = items;
        rightItem = selectKey;
    }

    public final void updateScroll() {
        // The row count rounds up: 10 items in 4 columns make 3 rows.
        int n = items.size() / columns;
        if (items.size() % columns != 0) {
            ++n;
        }
        // The content height is rows times cellSize plus the top margin at both ends; the visible
        // height excludes the bottom bar.
        main.instance.scroller.setGridRange(offsetX - cellSize / 2, offsetY - cellSize / 2, cellSize, cellSize, columns * cellSize, n * cellSize + (offsetY - cellSize / 2 << 1), main.instance.width, main.instance.height - main.instance.bottomBarHeight, items.size());
    }

    @Override
    public final void select(final int n, final boolean b) {
        // The repeat-select check runs before the range test below.
        if (b && selectedIndex == n && rightItem != null) {
            rightItem.action.run();
        }
        // Out-of-range indices are ignored and leave the selection unchanged.
        if (n < 0 || n >= items.size()) {
            return;
        }
        super.select(n, b);
    }

    @Override
    public final void onHide() {
    }

    /**
     * Adds a loading entry to the menu whose command is a ParseLevelCommand bound to the given
     * screen.
     */
    static void openAfterLoad(final MapScreen mapScreen) {
        main.instance.menu.add(Strings.loadingText, new ParseLevelCommand(mapScreen), 1);
    }

    /**
     * Clears the scroller's dirty flag before releasing Buildings and closing the menu; the
     * MapScreen argument is not used.
     */
    static void closeAndRefresh(final MapScreen mapScreen) {
        main.instance.scroller.dirty = false;
        Buildings.get().release();
        main.instance.closeMenu();
    }

    static {
        MultiME.classLoaded("uy");
        // viewMode starts at 1; staticSuperCleaningRoutine sets it to 0, and
        // staticClinitSuperClone restores 1.
        MapScreen.viewMode = 1;
    }

    /**
     * Clears the singleton and this class's static images, so getInstance builds a new screen on
     * its next call.
     */
    public static void staticSuperCleaningRoutine() {
        MapScreen.instance = null;
        MapScreen.viewMode = 0;
        MapScreen.tileSet = null;
        MapScreen.lockImage = null;
        MapScreen.playImage = null;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("uy");
        MapScreen.viewMode = 1;
    }
}
