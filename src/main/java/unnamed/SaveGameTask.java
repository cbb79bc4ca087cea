/*
 * Sets the relation with the given player to false between capturing and restoring the current
 * screen state, so the visible screen comes back afterwards; no trade session is touched and no
 * message is shown.
 */
package unnamed;

import multime.MultiME;

final class SaveGameTask implements Action
{
	private final PlayerInfo player;

	static {
		MultiME.classLoaded("sp");
	}

	SaveGameTask(final GameScreen screen, final PlayerInfo player) {
		this.player = player;
	}

	@Override
	public final void run() {
		final ScreenState state = ScreenStack.getInstance().capture(ScreenStack.getInstance().current);
		RelationService.getInstance().setRelation(this.player.id, false);
		ScreenStack.getInstance().restore(state);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("sp");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
