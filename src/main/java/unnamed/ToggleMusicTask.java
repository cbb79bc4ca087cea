/*
 * Menu action that toggles music through the shared SettingsMenu.options object; the constructor's
 * menu argument is ignored.
 */
package unnamed;

import multime.MultiME;

final class ToggleMusicTask implements Action
{
	static {
		MultiME.classLoaded("tc");
	}

	ToggleMusicTask(final SettingsMenu menu) {
	}

	@Override
	public final void run() {
		SettingsMenu.options.toggleMusic();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("tc");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
