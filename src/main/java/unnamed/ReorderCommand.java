package unnamed;

import multime.MultiME;

/** Action that moves the selected row of a ReorderPopup's list. */
final class ReorderCommand implements Action
{

    private ReorderPopup target;

    /** Stores the popup whose list is changed. */
    ReorderCommand(ReorderPopup target)
    {
        super();
        this.target = target;
    }

    public final void run()
    {
        // Moves whichever row sits at the list's selectedIndex when the action runs, not when it
        // was built.
        target.list.moveRow(target.list.getRow(target.list.selectedIndex));
    }

    static 
    {
        MultiME.classLoaded("ya");
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("ya");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
