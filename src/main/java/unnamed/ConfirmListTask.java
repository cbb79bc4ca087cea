/*
 * Builds the list of removable inventory entries, picks the one at the menu's selected index and,
 * after a confirm dialog, hands it to ItemRemoveTask for removal.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

final class ConfirmListTask implements Action
{
	final GameScreen owner;
	private final Vector entries;
	private final int mode;
	private final int slot;

	static {
		MultiME.classLoaded("sq");
	}

	ConfirmListTask(final GameScreen owner, final Vector entries, final int mode, final int slot) {
		this.owner = owner;
		this.entries = entries;
		this.mode = mode;
		this.slot = slot;
	}

	@Override
	public final void run() {
		final Vector listed = new Vector();
		// Entries whose item is unknown or has type 30, 40 or 50 are left out, so
		// MenuPanel.selectedIndex is read against this filtered list rather than against entries.
		for (int i = 0; i < this.entries.size(); ++i) {
			final InventoryEntry entry = (InventoryEntry)this.entries.elementAt(i);
			final Item item = ItemData.getItem(entry.itemId);
			if (item != null && item.type != 30 && item.type != 40 && item.type != 50) {
				listed.addElement(entry);
			}
		}
		// A selected index past the end, including any index into an empty list, makes the task do
		// nothing.
		if (MenuPanel.selectedIndex >= listed.size()) {
			return;
		}
		final InventoryEntry selected = (InventoryEntry)listed.elementAt(MenuPanel.selectedIndex);
		final Item selectedItem = ItemData.getItem(selected.itemId);
		// Protected item types go on to the confirm dialog only in mode 1.
		if (!ItemData.isProtected(selectedItem.type) || this.mode == 1) {
			// Both the filtered list and the original vector are passed so the removal can update
			// each of them.
			main.canvas.showConfirm(Texts.removeConfirm, new ItemRemoveTask(this, selectedItem, this.mode, listed, this.entries, selected, this.slot));
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("sq");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
