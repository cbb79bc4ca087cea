/*
 * Menu row that draws an icon from the game screen's icon sheet and, when run with details shown,
 * fills the menu text with the name, description and owner for its index.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ListItemButton extends MenuItem
{
	private final int index;
	private final String[] labels;

	static {
		MultiME.classLoaded("sg");
	}

	ListItemButton(final GameScreen screen, final String s, final Action action, final int index, final String[] labels) {
		super(s, action);
		this.index = index;
		this.labels = labels;
	}

	@Override
	public final void paint(final Graphics graphics, final int n, final int n2) {
		// Icon frame equals the index, centred in an itemHeight square by anchor 3 (horizontal and
		// vertical centre); out-of-range frames are skipped by drawFrameChecked.
		GameScreen.icons.drawFrameChecked(this.index, n + MenuPanel.itemHeight / 2, n2 + MenuPanel.itemHeight / 2, 0, 3, graphics);
	}

	@Override
	public final void run() {
		// Subtracting the item list's size from the selected index gives a button position, so
		// only the selected button writes its text.
		if (MenuPanel.showDetails && MenuPanel.selectedIndex - ItemListScreen.getInstance().entries.size() == this.index) {
			MenuPanel.clearText();
			MenuPanel.addLine(Texts.itemNameLabel + Texts.itemNames[this.index]);
			MenuPanel.addLine(Texts.descriptionLabel + this.labels[this.index] + Texts.descriptionSuffix);
			MenuPanel.addLine(Texts.ownerLabel + main.session.player.name);
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("sg");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
