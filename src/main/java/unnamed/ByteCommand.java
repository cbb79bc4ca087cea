/*
 * Menu action that opens the GameScreen section whose byte code sits at a fixed index of a shared
 * array, then restarts the menu tooltip animation.
 */
package unnamed;

import multime.MultiME;

final class ByteCommand implements Action
{
	private GameScreen owner;
	private final int index;
	private final byte[] values;

	static {
		MultiME.classLoaded("sf");
	}

	ByteCommand(final GameScreen owner,final int index,final byte[] values) {
		this.owner = owner;
		this.index = index;
		this.values = values;
	}

	@Override
	public final void run() {
		// Index 0 opens its section only when no target is active (activeTarget is -1); any other
		// index always opens.
		if (this.index != 0 || World.activeTarget == -1) {
			GameScreen.openSection(this.values[this.index]);
		}
		if (MenuPanel.getInstance().tooltip != null) {
			MenuPanel.getInstance().tooltip.animation.restart();
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("sf");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
