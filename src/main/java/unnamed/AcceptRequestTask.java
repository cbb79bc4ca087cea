/*
 * Accepts a pending request: run sends RelationService the id of GameScreen.selectedPlayer, which
 * is read when run executes, together with the request id kept from construction.
 */
package unnamed;

import multime.MultiME;

final class AcceptRequestTask implements Action
{
	private final Request request;

	static {
		MultiME.classLoaded("sw");
	}

	AcceptRequestTask(final GameScreen screen, final Request request) {
		this.request = request;
	}

	@Override
	public final void run() {
		// Answers the selected player's request with code 1. DeclineRequestTask sends code 2.
		RelationService.getInstance().answerRequest(GameScreen.selectedPlayer.id, this.request.requestId, 1);
	}

	/**
	 * Repeats the static initializer's registration under the same name "sw".
	 */
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("sw");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
