package unnamed;

import multime.MultiME;

final class DeclineRequestTask implements Action
{
	private final Request request;

	static {
		MultiME.classLoaded("sr");
	}

	DeclineRequestTask(final GameScreen screen, final Request request) {
		this.request = request;
	}

	@Override
	public final void run() {
		// Answers the selected player's request with code 2. AcceptRequestTask sends code 1 for the
		// same request.
		RelationService.getInstance().answerRequest(GameScreen.selectedPlayer.id, this.request.requestId, 2);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("sr");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
