package unnamed;

import multime.MultiME;

/**
 * Represents an action from hitting the Menu button in the initial loading
 * interface.
 *
 */
final class ShowMenuAction implements Action
{

	static
	{
		MultiME.classLoaded("baw");
	}

	/**
	 * Instantiates a new show menu action.
	 * 
	 * @param q
	 *            the owning screen (unused)
	 */
	ShowMenuAction(CardScreen q)
	{
	}

	public final void run()
	{
		DataWriter request = RequestFactory
				.newRequest();
		// Opens a new request with code -87 and finishes it, writing no payload in between.
		request.open((byte) -87);

		request.finish();
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("baw");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
