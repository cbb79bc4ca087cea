package unnamed;

import multime.MultiME;

/** Action that sends the id of one item for the menu's current target. */
final class ItemActionCommand implements Action
{

    private final Entity item;

    /** Stores the item whose id is sent when the action runs. */
    ItemActionCommand(ItemOptionsMenu owner, Entity item)
    {
        super();
        this.item = item;
    }

    public final void run()
    {
        // The item is fixed at construction, but the target is read from ItemOptionsMenu each time
        // the action runs.
        RequestSender.getInstance().sendItemAction(ItemOptionsMenu.target, item.id);
    }

    static 
    {
        MultiME.classLoaded("xw");
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("xw");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
