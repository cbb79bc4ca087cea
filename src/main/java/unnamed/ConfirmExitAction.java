package unnamed;

import multime.MultiME;

/**
 * Opens the input dialog with a prompt.
 *
 */
final class ConfirmExitAction implements Action
{

    static
    {
        MultiME.classLoaded("bbe");
    }

    /**
     * Instantiates a new confirm exit action.
     * 
     * @param screen
     *            the owning screen (unused)
     */
    ConfirmExitAction(CardScreen screen)
    {
    }

    public final void run()
    {
        String text = Texts.inputPrompt +
                ":";

        // The dialog keeps a ShowMapAction to run on confirmation. The prompt is inputPrompt plus
        // a colon, and 2 is passed on unchanged.
        Action action = new ShowMapAction(this);
        main.app.inputDialog.open(text, action, 2);
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("bbe");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
