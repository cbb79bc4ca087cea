/*
 * Menu action that toggles sound through the shared SettingsMenu.options object; the constructor's
 * menu argument is ignored.
 */
package unnamed;

import multime.MultiME;

final class ToggleSoundTask implements Action
{
	static {
		MultiME.classLoaded("td");
	}

	ToggleSoundTask(final SettingsMenu menu) {
	}

	@Override
	public final void run() {
		SettingsMenu.options.toggleSound();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("td");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
