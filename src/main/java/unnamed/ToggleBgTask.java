/*
 * Menu action that calls the static SettingsMenu.toggleBackground; the menu passed to the
 * constructor is not kept.
 */
package unnamed;

import multime.MultiME;

final class ToggleBgTask implements Action
{
	static {
		MultiME.classLoaded("tf");
	}

	ToggleBgTask(final SettingsMenu menu) {
	}

	@Override
	public final void run() {
		SettingsMenu.toggleBackground();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("tf");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
