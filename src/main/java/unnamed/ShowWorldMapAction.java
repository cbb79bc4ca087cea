package unnamed;

import multime.MultiME;

/**
 * Represents an action from opening up the world map from the Flag
 * disambiguation dialog.
 *
 */
final class ShowWorldMapAction implements Action
{

	static
	{
		MultiME.classLoaded("bat");
	}

	/**
	 * Instantiates a new show world map action.
	 * 
	 * @param v
	 *            the owning dialog (unused)
	 */
	ShowWorldMapAction(SelectionDialog v)
	{
	}

	public final void run()
	{
		// Requires a selected object, whose id is sent. The dialog is closed before
		// the map is requested.
		if (GameState.selectedObject != null)
		{
			main.app.closeDialog();
			MapClient.getInstance().openMap(SelectionDialog.dialogId,
					GameState.selectedObject.id);
		}
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("bat");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
