/*
 * Closes open menus and sends command 8, but only when the map screen is the canvas's current
 * state and nothing is selected (World.selectedId is -1); otherwise it does nothing.
 */
package unnamed;

import multime.MultiME;

final class IdleCheckTask implements Action
{
	static {
		MultiME.classLoaded("sv");
	}

	IdleCheckTask(final GameScreen screen) {
	}

	@Override
	public final void run() {
		if (main.canvas.state == MapScreen.instance && World.selectedId == -1) {
			main.canvas.closeMenus();
			RequestSender.getInstance().sendCommand(8);
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("sv");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
