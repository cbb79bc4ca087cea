package unnamed;

import multime.MultiME;

/**
 * A piece on the table: its type, position in pixels and owner.
 */
public final class PieceInfo {

    public short type;
    public int x;
    public int y;
    public byte owner;

    static {
        MultiME.classLoaded("PieceInfo");
    }
}
