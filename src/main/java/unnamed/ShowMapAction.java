package unnamed;

import multime.MultiME;

/**
 * Sends the text entered in the input dialog and closes the dialog.
 * 
 */
final class ShowMapAction implements Action
{
	static
	{
		MultiME.classLoaded("bbd");
	}

    /**
     * Instantiates a new show map action.
     * 
     * @param q
     *            the opening action (unused)
     */
	ShowMapAction(ConfirmExitAction q)
	{
	}

	public final void run()
	{
		// Reads the dialog text before closing the dialog. Both extra arguments are 0.
		GameClient.getInstance().sendText(main.app.inputDialog
				.getText(), 0, 0);
		main.app.closeDialog();
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("bbd");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
