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

	/** The clicked item's flag. */
	private final PlayerData flag;

	static
	{
		MultiME.classLoaded("bao");
	}

	/**
	 * Instantiates a new toggle flag action.
	 * 
	 * @param dialog
	 *            the owning dialog
	 * @param entry
	 *            the clicked item
	 * @param flag
	 *            the clicked item's flag
	 */
	ToggleFlagAction(SelectionDialog dialog, ItemEntry entry, PlayerData flag)
	{
		owner = dialog;
		clickTarget = entry;
		this.flag = flag;
	}

	public final void run()
	{
		if (GameState.selectedObject != null)
		{
			// Flips between states 0 and 1 based on the flag. Any state other than 1
			// becomes 1. A selected object is required.
			owner.setItemState(clickTarget, flag.state == 1 ? 0 : 1);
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
