/*
 * Mutable pair of short x and y coordinates with no behavior beyond registering its class tag on
 * load.
 */
package unnamed;

import multime.MultiME;

public final class Point16
{
	public short x;
	public short y;

	static {
		MultiME.classLoaded("sx");
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("sx");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
