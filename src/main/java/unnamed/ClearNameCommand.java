package unnamed;

import multime.MultiME;

/** Action that submits the entered name and then clears the input. */
final class ClearNameCommand implements Action
{

    ClearNameCommand(NameEntry entry)
    {
        super();
    }

    public final void run()
    {
        // The field is read and submitted before it is cleared; reversing these lines would lose
        // the entered text.
        NameService.getInstance().submitName(NameEntry.input.getText());
        NameEntry.input.setText("");
    }

    static 
    {
        MultiME.classLoaded("yc");
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("yc");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
