/*
 * Menu action that toggles vibration through the shared SettingsMenu.options object; the
 * constructor's menu argument is ignored.
 */
package unnamed;

import multime.MultiME;

final class ToggleVibrateTask implements Action
{
	static {
		MultiME.classLoaded("te");
	}

	ToggleVibrateTask(final SettingsMenu menu) {
	}

	@Override
	public final void run() {
		SettingsMenu.options.toggleVibration();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("te");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
