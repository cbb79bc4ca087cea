package unnamed;

import multime.MultiME;

/** Action that sends a fixed byte code for the menu's current target. */
final class ByteActionCommand implements Action
{

    private final byte actionCode;

    /** Stores the byte code sent when the action runs. */
    ByteActionCommand(ItemOptionsMenu owner, byte actionCode)
    {
        super();
        this.actionCode = actionCode;
    }

    public final void run()
    {
        // ItemOptionsMenu.target is read when the action runs, not when it is built, so whichever
        // target is current then is used.
        RequestSender.getInstance().sendAction(ItemOptionsMenu.target, actionCode);
    }

    static 
    {
        MultiME.classLoaded("xs");
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("xs");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
