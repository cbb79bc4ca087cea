package unnamed;

import multime.MultiME;

/** Action that releases the row held by a ReorderPopup's list. */
final class ReleaseCommand implements Action
{

    private ReorderPopup target;

    /** Stores the popup whose list holds the row. */
    ReleaseCommand(ReorderPopup target)
    {
        super();
        this.target = target;
    }

    public final void run()
    {
        // Needs a held row. It is released before the reference is cleared, so release still
        // reaches it.
        target.list.heldRow.release();
        target.list.heldRow = null;
    }

    static 
    {
        MultiME.classLoaded("yb");
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("yb");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
