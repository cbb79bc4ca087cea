/*
 * Menu action that forwards to the owning GameScreen's primaryAction; the screen is fixed at
 * construction, so the task always acts on that screen.
 */
package unnamed;

import multime.MultiME;

final class GamePrimaryTask implements Action
{
	private GameScreen screen;

	static {
		MultiME.classLoaded("sh");
	}

	GamePrimaryTask(final GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		this.screen.primaryAction();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("sh");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
