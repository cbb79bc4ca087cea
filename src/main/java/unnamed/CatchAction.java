package unnamed;

import multime.MultiME;

/**
 * Runs when the caught notice closes: the chaser stops chasing and carries the player back.
 */
public final class CatchAction implements Action {

    private final TargetSprite chaser;

    static {
        MultiME.classLoaded("CatchAction");
    }

    public CatchAction(TargetSprite chaser) {
        this.chaser = chaser;
    }

    public final void run() {
        chaser.carrying = true;
        TargetSprite.active = false;
        TargetSprite.lastId = (short) main.session.player.id;
    }
}
