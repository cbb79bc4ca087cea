package unnamed;

import multime.MultiME;

/**
 * Represents an action from showing the Flag disambiguation dialog and clicking
 * on a piece in it.
 *
 */
final class ConfirmSelectAction implements Action
{

	/** The item selected. */
	private final ItemEntry itemSelected;

	/** The data. */
	private final ImageDrawer data;

	/** The owner. */
	private SelectionDialog owner;

	static
	{
		MultiME.classLoaded("bal");
	}

	/**
	 * Instantiates a new confirm select action.
	 * 
	 * @param dialog
	 *            the owning dialog
	 * @param data
	 *            the imagedrawer
	 * @param itemSelected
	 *            the selected item
	 */
	ConfirmSelectAction(SelectionDialog dialog, ImageDrawer data, ItemEntry itemSelected)
	{
		owner = dialog;
		this.data = data;
		this.itemSelected = itemSelected;
	}

	public final void run()
	{
		// Nothing happens without a selected object, because its id is read below.
		if (GameState.selectedObject != null)
		{
			// Only drawers of type 4 also make the selected piece the dialog's target, stamped
			// with the current time. The cast assumes that piece is a TargetPiece.
			if (data.type == 4)
			{
				SelectionDialog.applyAction(owner, (byte) 4,
						itemSelected.id);
				owner.target = (TargetPiece) GameState.selectedObject;
				owner.target.targeted = true;
				owner.target.targetTime = main.app.currentTime();
			}
			MapClient.getInstance().selectItem(SelectionDialog.dialogId,
					GameState.selectedObject.id, itemSelected.id);
		}
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("bal");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
