/*
 * Serves as a menu action that works only on shared static state: the canvas scroller, GameMenu's
 * state and the connection writer. The menu passed to the constructor is not kept.
 */
package unnamed;

import multime.MultiME;

/** Action that deactivates the scroller, sets the menu state and sends message -96. */
final class ExitMenuCommand implements Action
{

    ExitMenuCommand(GameMenu menu)
    {
        super();
    }

    public final void run()
    {
        main.canvas.scroller.active = false;
        GameMenu.state = 1;
        DataWriter writer = Connection.getWriter();
        writer.open((byte)-96);
        writer.finish();
    }

    static 
    {
        MultiME.classLoaded("xu");
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("xu");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
