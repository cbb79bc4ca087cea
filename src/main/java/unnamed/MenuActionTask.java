/*
 * Sends the menu list's selected value with this id and a fixed 1 through CommandSender, then
 * closes the dialog; the PacketHandler argument is not stored.
 */
package unnamed;

import multime.MultiME;

final class MenuActionTask implements Action
{
	private final int id;

	static {
		MultiME.classLoaded("sk");
	}

	MenuActionTask(final PacketHandler packetDispatcher, final int id) {
		this.id = id;
	}

	@Override
	public final void run() {
		CommandSender.getInstance().send(main.canvas.menuList.getSelected(), this.id, 1);
		main.canvas.closeDialog();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("sk");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
