/*
 * Clears the owning card screen's selected card, selected slot, drag card and drag slot, then
 * checks its cards against GameState.cards. If any entry differs, it sends GameState.cards to the
 * server and refreshes the app. It then saves the screen's cards, leaves editing mode and resets
 * the soft keys.
 */
package unnamed;

import multime.MultiME;

/**
 * Represents an action from clicking the Refresh button.
 *
 */
final class RefreshPanelAction implements Action
{

	/** The owner. */
	private CardScreen owner;

	static
	{
		MultiME.classLoaded("baq");
	}

	/**
	 * Instantiates a new refresh panel action.
	 * 
	 * @param screen
	 *            the owning screen
	 */
	RefreshPanelAction(CardScreen screen)
	{
		owner = screen;
	}

	public final void run()
	{
		CardScreen.setSelectedCard(owner, -1);
		CardScreen.setSelectedSlot(owner, -1);
		CardScreen.setDragCard(owner, -1);
		CardScreen.setDragSlot(owner, -1);

		boolean cardChanged = false;
		// The scan stops at the first differing entry, so one send covers any number of changes.
		// GameState.cards must hold at least owner.cards.length entries.
		for (int index = 0; index < owner.cards.length; index++)
		{
			if (owner.cards[index] != GameState.cards[index])
			{
				cardChanged = true;
				break;
			}
		}
		if (cardChanged == true)
		{
			GameClient.getInstance().sendCards(GameState.cards, 0);
			main.app.refresh();
		}
		// Saving and leaving editing happen whether or not a change was found.
		CardScreen.saveCards(owner);
		CardScreen.setEditing(owner, false);
		owner.centerItem = MenuItems.getInstance().okItem;
		owner.leftItem = owner.backItem;
		owner.centerItem = null;
		owner.rightItem = null;
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("baq");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
