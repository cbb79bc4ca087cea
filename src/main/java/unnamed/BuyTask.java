/*
 * Menu action that asks for confirmation before acting on an inventory entry; the confirmed choice
 * is carried out by a ModeSwitchAction built from this task's option, amount and entry.
 */
package unnamed;

import multime.MultiME;

final class BuyTask implements Action
{
	private final int town;
	private final Item item;
	private final int option;
	private final int amount;
	private final InventoryEntry entry;

	static {
		MultiME.classLoaded("so");
	}

	BuyTask(final GameScreen screen, final int town, final Item item, final int option, final int amount, final InventoryEntry entry) {
		this.town = town;
		this.item = item;
		this.option = option;
		this.amount = amount;
		this.entry = entry;
	}

	@Override
	public final void run() {
		// Acts only when town equals the local player's id; a protected item type passes only with
		// a non-zero option, so option 0 does nothing.
		if (this.town == main.session.player.id && (!ItemData.isProtected(this.item.type) || this.option != 0)) {
			main.canvas.showConfirm(Texts.confirmTexts[this.option], new ModeSwitchAction(this, this.option, this.amount, this.entry));
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("so");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
