package unnamed;

import multime.MultiME;

/**
 * A piece that can be made the target of the selection dialog; targetTime is when it became one.
 */
public class TargetPiece extends GamePiece {

    public boolean targeted;
    public long targetTime;

    static {
        MultiME.classLoaded("TargetPiece");
    }
}
