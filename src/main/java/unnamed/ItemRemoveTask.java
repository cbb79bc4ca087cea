/*
 * Carries out a confirmed removal: tells the server to discard the item, drops the entry from both
 * the shown list and its backing vector, then refreshes whichever screen the mode names.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

final class ItemRemoveTask implements Action
{
	private ConfirmListTask owner;
	private final Item item;
	private final int slot;
	private final Vector list;
	private final Vector backing;
	private final InventoryEntry entry;
	private final int mode;

	static {
		MultiME.classLoaded("sn");
	}

	ItemRemoveTask(final ConfirmListTask owner, final Item item, final int slot, final Vector list, final Vector backing, final InventoryEntry entry, final int mode) {
		this.owner = owner;
		this.item = item;
		this.slot = slot;
		this.list = list;
		this.backing = backing;
		this.entry = entry;
		this.mode = mode;
	}

	@Override
	public final void run() {
		RequestSender.getInstance().discardItem(this.item.uid, this.slot);
		// Removes by the menu's current selected index, so the selection must not change between
		// confirming and running; the backing vector is searched by entry because its positions
		// differ.
		this.list.removeElementAt(MenuPanel.selectedIndex);
		this.backing.removeElement(this.entry);
		// Mode 0 refreshes the GameScreen reached through the ConfirmListTask; other modes refresh
		// the inventory screen.
		if (this.mode == 0) {
			this.owner.owner.refreshItems();
		}
		else {
			InventoryScreen.getInstance().refresh();
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("sn");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
