package unnamed;

import multime.MultiME;

/**
 * The action invoked when the user pressed the Redraw button.
 *
 */
final class RedrawAction implements Action
{

	static
	{
		MultiME.classLoaded("bau");
	}

	/**
	 * Instantiates a new redraw action.
	 * 
	 * @param screen
	 *            the owning screen
	 */
	RedrawAction(CardScreen screen)
	{
		owner = screen;
	}

	public final void run()
	{
		// Forwards to the screen given at construction. The owner is never replaced after the
		// constructor.
		owner.redraw();
	}

	/** The owner. */
	private CardScreen owner;

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("bau");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
