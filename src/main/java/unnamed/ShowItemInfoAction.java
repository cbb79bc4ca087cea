package unnamed;

import multime.MultiME;

/**
 * Represents an action from clicking on an item in the Flag disambiguation
 * dialog.
 *
 */
final class ShowItemInfoAction implements Action
{

	static
	{
		MultiME.classLoaded("bax");
	}

	/**
	 * Instantiates a new show item info action.
	 * 
	 * @param dialog
	 *            the owning dialog
	 * @param item
	 *            the clicked item
	 */
	ShowItemInfoAction(SelectionDialog dialog, ItemEntry item)
	{
		owner = dialog;
		itemSelected = item;
	}

	public final void run()
	{
		// Info is shown only for a positive count. Otherwise a message built from noItemsMessage
		// and the item name appears.
		if (itemSelected.count > 0)
		{
			owner.showItemInfo(itemSelected);
		}
		else
		{
			main.app.showMessage(Texts.noItemsMessage +
					itemSelected.name);
		}
	}

	/** The owner. */
	private SelectionDialog owner;

	/** The item selected. */
	private final ItemEntry itemSelected;

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("bax");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
