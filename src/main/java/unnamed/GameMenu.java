/*
 * Shows the game-selection menu as a scrolled grid of icons with labels, with a bouncing logo
 * above and a tiled bar at the bottom. init loads images and computes the grid layout from the
 * screen size. tick eases the scroll offset towards a target and animates the logo. handleInput
 * moves the selection by keys or touch and sets that target. paint draws the items, then the bar,
 * then the base screen. init must run first: columns starts at 0 and is a divisor in handleInput
 * and drawItems.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class GameMenu extends GameScreen {

    public static GameMenu instance;
    private MenuItem modeItem;
    int selected = 0;
    private int originX;
    private int originY;
    private int cellSize;
    private int columns;
    private SpriteSheet itemSheet;
    private SpriteSheet selectedSheet;
    private static String[] labels;
    private static int scrollY;
    private static int scrollPos;
    private static int scrollVelocity;
    private static int force;
    private static int maxScroll;
    private static Image background;
    public static boolean ready;
    public static int state;

    private boolean touched = false;
    private int gravity = 2;
    private int velocity = 0;
    private int offsetY = -40;
    private int direction = 1;

    /**
     * Creates the single instance on the first call and returns that same one afterwards.
     */
    public static GameMenu getInstance() {
        if (GameMenu.instance == null) {
            GameMenu.instance = new GameMenu();
        }
        return GameMenu.instance;
    }

    @Override
    public final void init() {
        ResourceLoader.open(Text.menuPack);
        GameMenu.background = ResourceLoader.loadImage("tileMenuBar1");
        ResourceLoader.open(Text.spritePack);
        SpriteSheet.loadSheet("up", 13 * Layout.scale, 11 * Layout.scale);
        try {
            this.itemSheet = new SpriteSheet(MultiME.createImage("/on/6.on", "re"), 40, 40);
            this.selectedSheet = new SpriteSheet(MultiME.createImage("/on/5.on", "re"), 48, 48);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        ResourceLoader.close();
        this.screenType = 2;
        main.game.menu.enabled = false;
        // Every touch release that counts as a tap runs this item's action.
        this.currentItem = this.modeItem;
        main.game.closeInput();
        
        super.init();
        
        // Example: a 240 px wide normal screen gives cellSize 55, columns 240/55 = 4 and originX
        // (240 - 220)/2 + 27 = 37; a screen under 200 px wide moves originY up to 27 + 10 = 37.
        this.originY = 90;
        this.cellSize = 55;
        if (main.game.largeScreen) {
            this.cellSize = 70;
        }
        if (main.game.screenWidth < 200) {
            this.originY = this.cellSize / 2 + 10;
        }
        this.columns = main.game.screenWidth / this.cellSize;
        this.originX = (main.game.screenWidth - this.columns * this.cellSize) / 2 + this.cellSize / 2;
        // The grid counts labels.length / columns + 1 rows, each of cellSize plus a fifth (66 px
        // for 55), so 4 labels on 4 columns count 2 rows, 132 px; maxScroll is what exceeds the
        // space between originY and the bar, clamped to 0.
        GameMenu.maxScroll = (GameMenu.labels.length / this.columns + 1) * (this.cellSize + this.cellSize / 5) - (main.game.screenHeight - main.game.barHeight - this.originY);
        if (GameMenu.maxScroll < 0) {
            GameMenu.maxScroll = 0;
        }

        updateLayout();

        if (main.game.startMode == 0) {
            main.game.startMode = 1;
        }
    }

    /**
     * Sets the bottom bar to 24 px per scale unit, rereads the canvas height and moves all three
     * softkeys onto the bar's top edge.
     */
    public static void updateLayout() {
        main.game.barHeight = 24 * Layout.scale;
        main.game.screenHeight = main.game.canvas.getHeight();
        for (int i = 0; i < 3; ++i) {
            main.game.softkeys[i].y = main.game.screenHeight - main.game.barHeight;
        }
    }

    public GameMenu() {
        this.modeItem = new MenuItem(Text.modeLabel, new ModeSwitchCommand(this));
        this.exitItem = new MenuItem(Text.exitLabel, new ExitMenuCommand(this));
    }

    /**
     * The menu closes before screen 3 shows. index is truncated to byte.
     */
    public static void selectItem(int index) {
        main.game.closeMenu();
        Navigator.getInstance().showScreen(3);
        GameManager.selectedGame = (byte)index;
    }

    @Override
    public final void tick() {
        // eases the scroll position towards the target offset
        if (GameMenu.scrollPos != GameMenu.scrollY) {
            // The gap is scaled by 4 and added to velocity, and position takes a sixteenth of
            // velocity; the mask keeps only the remainder 0 to 15. Example: target 66 from 0 gives
            // force 264, position 16, velocity 8; the next tick gives force 200, velocity 208,
            // position 29, velocity 0.
            GameMenu.force = GameMenu.scrollY - GameMenu.scrollPos << 2;
            GameMenu.scrollVelocity += GameMenu.force;
            GameMenu.scrollPos += GameMenu.scrollVelocity >> 4;
            GameMenu.scrollVelocity &= 0xF;
        }

        // Logo bounce: offsetY starts at -40 and moves by a velocity that changes by gravity 2
        // each tick. Once velocity reaches 0 or offsetY passes 0, the direction flips, and passing
        // 0 also takes 4 off velocity. The animation stops once velocity goes negative.
        if (this.velocity >= 0) {
            this.offsetY += this.direction * this.velocity;
            this.velocity += this.direction * this.gravity;
            if (this.velocity <= 0) {
                this.direction = -this.direction;
            }
            if (this.offsetY > 0) {
                this.direction = -this.direction;
                this.velocity -= 2 * this.gravity;
            }
        }
    }

    @Override
    public final void handleInput() {
        super.handleInput();
        boolean moved = false;
        if (main.game.pointerPressed) {
            // The hit area starts half a cell left of and above the first cell's centre as drawn,
            // scrolled up by scrollPos, and covers every column and row.
            if (main.game.isPointerIn(this.originX - this.cellSize / 2, this.originY - GameMenu.scrollPos - this.cellSize / 2, this.columns * this.cellSize, (GameMenu.labels.length / this.columns + 1) * (this.cellSize + this.cellSize / 5))) {
                this.touched = true;
                main.game.pointerPressed = false;
                // Example with originX 37, originY 90, cellSize 55 and no scroll: a press at 150,
                // 150 gives column 140/55 = 2 and row 87/66 = 1, so index 6. That is past the 4
                // labels, so the selection stays unchanged.
                final int column = (main.game.pointerX - (this.originX - this.cellSize / 2)) / this.cellSize;
                final int row = (main.game.pointerY - (this.originY - GameMenu.scrollPos - this.cellSize / 2)) / (this.cellSize + this.cellSize / 5);
                final int index = row * this.columns + column;
                if (index < GameMenu.labels.length) {
                    this.selected = index;
                }
            }
        }
        // A release counts as a tap only after a press inside the grid, and only within 10 px of
        // the press on each axis; it then runs the current item's action, not one chosen by index.
        if (this.touched && main.game.pointerReleased) {
            main.game.pointerReleased = false;
            this.touched = false;
            if (Util.abs(main.game.pointerX - main.game.pressX) < 10 && Util.abs(main.game.pointerY - main.game.pressY) < 10) {
                this.currentItem.action.run();
            }
        }

        // Key 2 moves up a row, 4 left, 6 right and 8 down; a move that would leave the grid is
        // ignored but still retargets the scroll.
        if (main.game.isKeyDown(2)) {
            final int up = this.selected - this.columns;
            if (up >= 0) {
                this.selected = up;
            }
            moved = true;
        }
        else if (main.game.isKeyDown(4)) {
            if (this.selected > 0) {
                --this.selected;
            }
            moved = true;
        }
        else if (main.game.isKeyDown(6)) {
            if (this.selected <= GameMenu.labels.length - 2) {
                ++this.selected;
            }
            moved = true;
        }
        else if (main.game.isKeyDown(8)) {
            final int down = this.selected + this.columns;
            if (down < GameMenu.labels.length) {
                this.selected = down;
            }
            moved = true;
        }
        if (moved) {
            // The target centres the selected row in the space between originY and the bar,
            // clamped to 0..maxScroll. Example: row 1 with 66 px rows and 200 px of space gives 66
            // - 100 = -34, clamped to 0.
            GameMenu.scrollY = this.selected / this.columns * (this.cellSize + this.cellSize / 5) - (main.game.screenHeight - main.game.barHeight - this.originY) / 2;
            if (GameMenu.scrollY < 0) {
                GameMenu.scrollY = 0;
            }
            if (GameMenu.scrollY > GameMenu.maxScroll) {
                GameMenu.scrollY = GameMenu.maxScroll;
            }
        }
    }

    public final void drawItems(final Graphics g) {
        main.game.backdrop.paint(g);
        if (main.game.screenHeight > 220) {
            main.game.backdrop.paintLogo(g, main.game.centerX, 33 + this.offsetY);
        }
        
        g.translate(this.originX, this.originY);
        g.translate(0, -GameMenu.scrollPos);
        BitmapFont font = main.game.font;
        if (main.game.fontMode != 0) {
            font = main.game.smallFont;
        }
        // Item i uses frame i of its sheet at column i % columns and row i / columns, with its
        // label 5 px below half the frame height.
        for (int i = 0; i < GameMenu.labels.length; ++i) {
            if (i == this.selected) {
                this.selectedSheet.drawFrameChecked(i, i % this.columns * this.cellSize, i / this.columns * (this.cellSize + this.cellSize / 5), 0, 3, g);
                font.drawString(g, GameMenu.labels[i], i % this.columns * this.cellSize, i / this.columns * (this.cellSize + this.cellSize / 5) + this.selectedSheet.frameHeight / 2 + 5, 2);
            }
            else {
                this.itemSheet.drawFrameChecked(i, i % this.columns * this.cellSize, i / this.columns * (this.cellSize + this.cellSize / 5), 0, 3, g);
                font.drawString(g, GameMenu.labels[i], i % this.columns * this.cellSize, i / this.columns * (this.cellSize + this.cellSize / 5) + this.itemSheet.frameHeight / 2 + 5, 2);
            }
        }
        main.game.paintOverlay(g);
    }

    public static void drawBackground(final Graphics g) {
        // Removes any translation left by drawItems, then draws the bar image every 12 * scale px
        // along the bottom; the + 1 adds a tile covering any leftover width.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, main.game.screenWidth, main.game.screenHeight);
        for (int i = 0; i < main.game.screenWidth / (12 * Layout.scale) + 1; ++i) {
            g.drawImage(GameMenu.background, i * (12 * Layout.scale), main.game.screenHeight - main.game.barHeight, 0);
        }
    }

    @Override
    public final void paint(final Graphics g) {
        // The bar is drawn after the items, so it covers any item scrolled into it, and
        // drawBackground resets the translation before super.paint.
        this.drawItems(g);
        GameMenu.drawBackground(g);
        super.paint(g);
    }

    static {
        MultiME.classLoaded("re");
        GameMenu.labels = new String[] { "Tiến Lên", "Phỏm", "Caro", "Cờ Tướng" };
        GameMenu.ready = false;
        GameMenu.state = 0;
    }

    /**
     * Repeats the static initializer so the menu can be used again after
     * staticSuperCleaningRoutine, which nulls the labels that init, handleInput and drawItems
     * read.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("re");
        GameMenu.labels = new String[] { "Tiến Lên", "Phỏm", "Caro", "Cờ Tướng" };
        GameMenu.ready = false;
        GameMenu.state = 0;
    }

    public static void staticSuperCleaningRoutine() {
        GameMenu.instance = null;
        GameMenu.labels = null;
        GameMenu.scrollY = 0;
        GameMenu.scrollPos = 0;
        GameMenu.scrollVelocity = 0;
        GameMenu.force = 0;
        GameMenu.maxScroll = 0;
        GameMenu.background = null;
        GameMenu.ready = false;
        GameMenu.state = 0;
    }
}
