package unnamed;

import multime.MultiME;

/**
 * Updates the state of the owning screen.
 *
 */
final class UpdateStateAction implements Action
{

	static
	{
		MultiME.classLoaded("bas");
	}

	/**
	 * Instantiates a new update state action.
	 * 
	 * @param screen
	 *            the owning screen
	 */
	UpdateStateAction(CardScreen screen)
	{
		owner = screen;
	}

	public final void run()
	{
		// Forwards to the screen given at construction. The owner is never replaced after the
		// constructor.
		owner.updateState();
	}

	/** The owner. */
	private CardScreen owner;

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("bas");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
