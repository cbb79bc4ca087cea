package unnamed;

import multime.MultiME;

final class RequestTask implements Action
{
	private final Request request;

	static {
		MultiME.classLoaded("sr");
	}

	RequestTask(final GameScreen screen, final Request request) {
		this.request = request;
	}

	@Override
	public final void run() {
		// Answers the selected player's request with code 2. RequestTask2 sends code 1 for the
		// same request.
		RelationService.getInstance().answerRequest(GameScreen.selectedPlayer.id, this.request.requestId, 2);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("sr");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
