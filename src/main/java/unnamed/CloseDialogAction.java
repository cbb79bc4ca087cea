package unnamed;

import multime.MultiME;

/**
 * Closes the dialog of the owning screen.
 *
 */
final class CloseDialogAction implements Action
{

	/** The owner. */
	private CardScreen owner;

	static
	{
		MultiME.classLoaded("bay");
	}

	/**
	 * Instantiates a new close dialog action.
	 * 
	 * @param screen
	 *            the owning screen
	 */
	CloseDialogAction(CardScreen screen)
	{
		owner = screen;
	}

	public final void run()
	{
		// Forwards to the screen given at construction. The owner is never replaced after the
		// constructor.
		owner.closeDialog();
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("bay");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
