package unnamed;

import multime.MultiME;

final class GameSecondaryTask implements Action
{
	private GameScreen game;

	static {
		MultiME.classLoaded("si");
	}

	GameSecondaryTask(final GameScreen game) {
		this.game = game;
	}

	/**
	 * Menu action that forwards to the owning screen's secondaryAction.
	 */
	@Override
	public final void run() {
		this.game.secondaryAction();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("si");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
