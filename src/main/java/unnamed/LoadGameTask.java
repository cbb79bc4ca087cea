/*
 * Saves the current screen state, cancels and closes any open trade session, sets the relation
 * with the given player to true, restores the screen and shows a message naming the player.
 */
package unnamed;

import multime.MultiME;

final class LoadGameTask implements Action
{
	private final PlayerInfo player;

	static {
		MultiME.classLoaded("st");
	}

	LoadGameTask(final GameScreen screen, final PlayerInfo player) {
		this.player = player;
	}

	@Override
	public final void run() {
		// Captured before the trade is closed and the relation changes so restore can bring back
		// the screen that was showing.
		final ScreenState state = ScreenStack.getInstance().capture(ScreenStack.getInstance().current);
		if (TradeSession.current != null) {
			TradeSession.cancel();
			TradeSession.close();
		}
		RelationService.getInstance().setRelation(this.player.id, true);
		ScreenStack.getInstance().restore(state);
		main.canvas.showMessage(Texts.messagePrefix + Texts.relationText + this.player.name + '.');
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("st");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
