package unnamed;

import multime.MultiME;

/**
 * Plays sound 100 and then performs the wrapped action.
 *
 */
final class DelayedAction implements Action
{

	/** The wrapped action. */
	final private Action next;

	static
	{
		MultiME.classLoaded("bbc");
	}

	/**
	 * Instantiates a new delayed action.
	 * 
	 * @param screen
	 *            the gamescreen (unused)
	 * @param action
	 *            the wrapped action
	 */
	DelayedAction(GameScreen screen, Action action)
	{
		next = action;
	}

	public final void run()
	{
		// The sound plays first, then the wrapped action runs at once on the same thread.
		SoundPlayer.getInstance().play(100);
		next.run();
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("bbc");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
