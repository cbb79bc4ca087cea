package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A game the server starts: its id, its resources, the catalog items it offers and the player's
 * tools with their wear. The screen chooses the difficulty (keys 2, 4, 6 and 8 move over the
 * difficulty map, the centre key sends it); its menu holds the orders, the resources, the
 * tooltips of items and tools, and the map (Scene).
 */
public final class Game extends GameScreen {

    /** The screen whose selected cell the orders refer to: the scene while it is shown. */
    public static GameScreen currentScreen;
    static final int MENU = 0, BACK = 1, SCENE = 2, SCENE_MENU = 3, GAME = 4, OFFERS = 5, TOOLS = 6, HINTS = 7;
    /** Column and row of each difficulty on the map, as RotateAction moves between them. */
    private static final byte[] SPOTS = { 0, 0, 2, 0, 3, 0, 1, 0, 0, 1, 2, 1, 1, 1, 2, 2 };
    private final int id;
    final Vector resources;
    private final short[] offers;
    private final short[] toolItems;
    private final Task[] tools;
    private final Scene scene;
    private final Screen previous;
    private final RotateAction rotate = new RotateAction(this);

    static {
        MultiME.classLoaded("Game");
    }

    private Game(int id, Vector resources, short[] offers, short[] toolItems, Task[] tools) {
        this.id = id;
        this.resources = resources;
        this.offers = offers;
        this.toolItems = toolItems;
        this.tools = tools;
        scene = new Scene(this);
        previous = main.game.currentScreen;
        leftItem = new MenuItem(Strings.menuLabel, new Step(this, MENU));
        centerItem = new MenuItem(Strings.selectLabel, new CycleDifficultyAction(this));
        rightItem = new MenuItem(Strings.backLabel, new Step(this, BACK));
    }

    /**
     * Reads the game the server starts and shows it: the game id, the item catalog (Items.load),
     * the resources (id, icon, name), the catalog indexes on offer, and the tools (catalog index,
     * wear in percent, note).
     */
    static void start(DataInputStream in) throws IOException {
        int id = in.readInt();
        Items.load(in);
        Vector resources = new Vector();
        for (int n = in.readShort(); n > 0; --n) {
            Resource resource = new Resource();
            resource.id = in.readInt();
            resource.imageIndex = in.readShort();
            resource.label = in.readUTF();
            resources.addElement(resource);
        }
        short[] offers = new short[in.readShort()];
        for (int i = 0; i < offers.length; ++i) {
            offers[i] = in.readShort();
        }
        short[] toolItems = new short[in.readShort()];
        Task[] tools = new Task[toolItems.length];
        for (int i = 0; i < tools.length; ++i) {
            toolItems[i] = in.readShort();
            tools[i] = new Task();
            tools[i].progress = in.readByte();
            tools[i].note = in.readUTF();
        }
        new Game(id, resources, offers, toolItems, tools).show();
    }

    /** Adds the game's entries to a menu: the orders, the queue, the resources and the tooltips. */
    final void addEntries(Vector menu) {
        for (int i = 0; i < Strings.orderLabels.length; ++i) {
            menu.addElement(new MenuItem(Strings.orderLabels[i], new ConfirmMenuAction(this, Strings.orderPrompts, i, 1, id)));
        }
        menu.addElement(new MenuItem(Strings.queueLabel, new ThreeIntAction(this, 2, id, DifficultySettings.get().difficulty)));
        for (int i = 0; i < resources.size(); ++i) {
            Resource resource = (Resource) resources.elementAt(i);
            menu.addElement(new ResourceEntry(this, resource.label, new ViewAction(this, resource), resource));
        }
        menu.addElement(new MenuItem(Strings.itemsLabel, new Step(this, OFFERS)));
        menu.addElement(new MenuItem(Strings.toolsLabel, new Step(this, TOOLS)));
    }

    final void step(int kind) {
        main.game.closeMenu();
        Vector entries = new Vector();
        if (kind == MENU) {
            addEntries(entries);
            entries.addElement(new MenuItem(Strings.mapLabel, new Step(this, SCENE)));
            main.game.menu.show(entries, 0);
        } else if (kind == BACK) {
            previous.show();
        } else if (kind == SCENE) {
            scene.show();
        } else if (kind == SCENE_MENU) {
            scene.showMenu();
        } else if (kind == GAME) {
            show();
        } else if (kind == OFFERS) {
            for (int i = 0; i < offers.length; ++i) {
                ItemData item = Items.get(offers[i]);
                entries.addElement(new ItemInfoEntry(this, item.label, null, item, offers, i, -1));
            }
            Tooltip.get().open(entries);
        } else if (kind == TOOLS) {
            for (int i = 0; i < tools.length; ++i) {
                ItemData item = Items.get(toolItems[i]);
                // Items that hold no level show their stats instead.
                entries.addElement(new ItemDurabilityEntry(this, item.label, null, item, tools[i], i, item.linkIndex == -2 ? 0 : 1));
            }
            Tooltip.get().open(entries);
        } else if (kind == HINTS) {
            short[] icons = new short[resources.size()];
            String[] texts = new String[icons.length];
            for (int i = 0; i < icons.length; ++i) {
                Resource resource = (Resource) resources.elementAt(i);
                icons[i] = resource.imageIndex;
                texts[i] = resource.label;
            }
            for (int i = 0; i < icons.length; ++i) {
                entries.addElement(new IconTextEntry(this, texts[i], new SelectAction(scene, (short) i), icons, i, texts));
            }
            Tooltip.get().open(entries);
        }
    }

    public final void handleInput() {
        rotate.run();
    }

    public final void paint(Graphics g) {
        main.game.paint(g);
        int w = main.game.screenWidth / 4;
        int h = 2 * lineHeight;
        main.game.titleFont.drawString(g, Strings.titlePrefix, main.game.centerX, 4, 2);
        for (int i = 0; i < Strings.difficultyNames.length; ++i) {
            int x = SPOTS[2 * i] * w;
            int y = 8 + lineHeight + SPOTS[2 * i + 1] * h;
            if (i == DifficultySettings.get().difficulty) {
                WindowFrame.fillBar(x + 1, y, w - 2, h - 2, 0xE0C080, g);
            }
            main.game.labelFont.drawString(g, Strings.difficultyNames[i], x + w / 2, y + 2, 2);
        }
        super.paint(g);
    }

    /** A soft key or menu entry of the game or its scene. */
    static final class Step implements Action {

        private final Game game;
        private final int kind;

        Step(Game game, int kind) {
            this.game = game;
            this.kind = kind;
        }

        public final void run() {
            game.step(kind);
        }
    }
}
