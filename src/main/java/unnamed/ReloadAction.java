package unnamed;

import multime.MultiME;

/**
 * Represents an action from clicking on the Reload button.
 *
 */
final class ReloadAction implements Action
{

	/** The owner. */
	private CardScreen owner;

	static
	{
		MultiME.classLoaded("bbb");
	}

	/**
	 * Instantiates a new reload action.
	 * 
	 * @param screen
	 *            the owning screen
	 */
	ReloadAction(CardScreen screen)
	{
		owner = screen;
	}

	public final void run()
	{
		// Calls the static reload, so the stored owner is not used here.
		CardScreen.reload();
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("bbb");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
