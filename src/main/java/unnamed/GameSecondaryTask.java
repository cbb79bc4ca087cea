/*
 * Menu action that forwards to the owning GameScreen's secondaryAction; the screen is fixed at
 * construction, so the task always acts on that screen.
 */
package unnamed;

import multime.MultiME;

final class GameSecondaryTask implements Action
{
	private GameScreen screen;

	static {
		MultiME.classLoaded("si");
	}

	GameSecondaryTask(final GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		this.screen.secondaryAction();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("si");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
