package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The settings screen: music, sound, vibration and background, each showing whether it is on, and
 * back to the screen it was opened from.
 */
public final class SettingsMenu extends Panel {

    public static GameSettings options = GameSettings.getInstance();
    private static final int[] flagOf = { 0, 2, 3, 1 };

    static {
        MultiME.classLoaded("SettingsMenu");
    }

    public SettingsMenu() {
        Vector entries = new Vector();
        entries.addElement(new MenuItem("", new ToggleMusicTask(this)));
        entries.addElement(new MenuItem("", new ToggleSoundTask(this)));
        entries.addElement(new MenuItem("", new ToggleVibrateTask(this)));
        entries.addElement(new MenuItem("", new ToggleBgTask(this)));
        entries.addElement(new MenuItem(Strings.backLabel, new BgTask(this)));
        items = entries;
        setTitle(Strings.settingsLabel);
        rightItem = new MenuItem(Strings.backLabel, new BgTask(this));
    }

    /** Opens the settings over the current screen, which stays as it is beneath them. */
    public static void open() {
        SettingsMenu menu = new SettingsMenu();
        menu.init();
        main.game.activeDialog = menu;
    }

    public final void init() {
        width = main.game.screenWidth - 20;
        x = 10;
        setRows(items.size());
        y = (main.game.screenHeight - main.game.barHeight - height) / 2;
        setActive(true);
    }

    public static void toggleBackground() {
        options.toggleBackground();
    }

    public final void goBack() {
        close();
    }

    public final void paint(Graphics g) {
        for (int i = 0; i < 4; ++i) {
            ((MenuItem) items.elementAt(i)).label = Strings.settingNames[i] + ": " + Strings.onOffLabels[options.flags[flagOf[i]] == 0 ? 0 : 1];
        }
        main.game.backdrop.paint(g);
        super.paint(g);
    }
}
