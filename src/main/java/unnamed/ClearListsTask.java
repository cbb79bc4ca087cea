/*
 * Tears down a trade: empties the screen's item and price lists and cache, detaches the canvas
 * trade window, closes the dialog and clears the static TradeScreen instance so later code finds
 * no open trade.
 */
package unnamed;

import multime.MultiME;

final class ClearListsTask implements Action
{
	private TradeScreen owner;

	static {
		MultiME.classLoaded("sz");
	}

	ClearListsTask(final TradeScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.items.removeAllElements();
		this.owner.prices.removeAllElements();
		TradeScreen.getCache(this.owner).clear();
		main.canvas.tradeWindow = null;
		main.canvas.closeDialog();
		TradeScreen.instance = null;
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("sz");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
