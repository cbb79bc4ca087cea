/*
 * Sends the single action byte stored at construction to the server through RequestSender on each
 * run; the TradeScreen argument is not kept.
 */
package unnamed;

import multime.MultiME;

final class ActionByteTask implements Action
{
	private final byte action;

	static {
		MultiME.classLoaded("tb");
	}

	ActionByteTask(final TradeScreen screen, final byte action) {
		this.action = action;
	}

	@Override
	public final void run() {
		RequestSender.getInstance().sendAction(this.action);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("tb");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
