package unnamed;

import multime.MultiME;

/**
 * Menu items that several screens share.
 */
public final class MenuItems {

    private static MenuItems instance;
    /** OK: closes the dialog. */
    public final MenuItem okItem = new MenuItem(Strings.okLabel, new Engine.CloseAction(0, null));

    static {
        MultiME.classLoaded("MenuItems");
    }

    public static MenuItems getInstance() {
        if (instance == null) {
            instance = new MenuItems();
        }
        return instance;
    }
}
