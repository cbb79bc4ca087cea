/*
 * Menu action that makes the owning SettingsMenu go back each time it runs; the owner is fixed at
 * construction.
 */
package unnamed;

import multime.MultiME;

final class BgTask implements Action
{
	private SettingsMenu owner;

	static {
		MultiME.classLoaded("ta");
	}

	BgTask(final SettingsMenu owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.goBack();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ta");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
