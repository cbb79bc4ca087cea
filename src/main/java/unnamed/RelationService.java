package unnamed;

import multime.MultiME;

/**
 * Sends the player's relations to other players: set or drop one, and answers to their requests.
 *
 * Packets (type: body):
 *  119 setRelation(playerId, on):                   player id int, on byte (1 set, 0 dropped)
 *  120 answerRequest(playerId, requestId, answer):  player id int, request id int, answer byte
 */
public final class RelationService extends DataWriter {

    static {
        MultiME.classLoaded("RelationService");
    }

    private static final RelationService instance = new RelationService();

    public static RelationService getInstance() {
        return instance;
    }

    public final void setRelation(int playerId, boolean on) {
        open((byte) 119);
        writeInt2(playerId);
        writeByte2(on ? 1 : 0);
        finish();
    }

    public final void answerRequest(int playerId, int requestId, int answer) {
        open((byte) 120);
        writeInt2(playerId);
        writeInt2(requestId);
        writeByte2(answer);
        finish();
    }
}
