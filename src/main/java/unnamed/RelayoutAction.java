package unnamed;

import multime.MultiME;

/**
 * Relayouts the widgets of the owning screen.
 *
 */
final class RelayoutAction implements Action
{

	static
	{
		MultiME.classLoaded("bar");
	}

	/**
	 * Instantiates a new relayout action.
	 * 
	 * @param screen
	 *            the owning screen
	 */
	RelayoutAction(CardScreen screen)
	{
		owner = screen;
	}

	public final void run()
	{
		// Forwards to the screen given at construction. The owner is never replaced after the
		// constructor.
		owner.relayout();
	}

	/** The owner. */
	private CardScreen owner;

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("bar");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
