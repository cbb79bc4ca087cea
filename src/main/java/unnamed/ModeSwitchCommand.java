package unnamed;

import multime.MultiME;

/** Action that selects the menu's current entry when it is one of the first four. */
final class ModeSwitchCommand implements Action
{

    private GameMenu owner;

    ModeSwitchCommand(GameMenu owner)
    {
        super();
        this.owner = owner;
    }

    public final void run()
    {
        // Any selection outside 0 to 3 is ignored; selectItem receives the same index the menu
        // holds.
        switch(owner.selected)
        {
        case 0:
        case 1:
        case 2:
        case 3:
            GameMenu.selectItem(owner.selected);
            break;

        }
    }

    static 
    {
        MultiME.classLoaded("xv");
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("xv");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
