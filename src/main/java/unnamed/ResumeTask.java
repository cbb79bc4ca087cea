/*
 * Closes the popup and this menu and shows the parent menu, unless skipNext is set, in which case
 * it only clears the flag, so one run is swallowed per set.
 */
package unnamed;

import multime.MultiME;

final class ResumeTask implements Action
{
	private MenuPanel owner;

	static {
		MultiME.classLoaded("su");
	}

	ResumeTask(final MenuPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (MenuPanel.skipNext) {
			MenuPanel.skipNext = false;
			return;
		}
		main.canvas.popup.visible = false;
		this.owner.open = false;
		MenuPanel.parentMenu.show();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("su");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
