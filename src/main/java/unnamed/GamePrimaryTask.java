package unnamed;

import multime.MultiME;

final class GamePrimaryTask implements Action
{
	private GameScreen game;

	static {
		MultiME.classLoaded("sh");
	}

	GamePrimaryTask(final GameScreen game) {
		this.game = game;
	}

	/**
	 * Menu action that forwards to the owning screen's primaryAction.
	 */
	@Override
	public final void run() {
		this.game.primaryAction();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("sh");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
