package unnamed;

import multime.MultiME;

/**
 * Called when a player has toggled a Flag in the Flag disambiguation dialog.
 *
 */
final class ToggleFlagAction implements Action
{

	/**
	 * The click target.
	 */
	private final ItemEntry clickTarget;

	/** The player data. */
	private final PlayerData info;

	static
	{
		MultiME.classLoaded("bao");
	}

	/**
	 * Instantiates a new toggle flag action.
	 * 
	 * @param v
	 *            the owning dialog
	 * @param card
	 *            the clicked item
	 * @param point
	 *            the player data
	 */
	ToggleFlagAction(SelectionDialog v, ItemEntry card, PlayerData point)
	{
		owner = v;
		clickTarget = card;
		info = point;
	}

	public final void run()
	{
		if (GameState.selectedObject != null)
		{
			// Flips between states 0 and 1 based on the player data. Any state other than 1
			// becomes 1. A selected object is required.
			owner.setItemState(clickTarget, info.state == 1 ? 0 : 1);
		}
	}

	/**
	 * The owner.
	 */
	private SelectionDialog owner;

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("bao");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
