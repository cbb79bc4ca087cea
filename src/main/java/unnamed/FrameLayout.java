package unnamed;

import multime.MultiME;

/**
 * One frame of an animation: the image parts it draws and their offsets in unscaled pixels.
 */
public final class FrameLayout {

    public byte[] partIds;
    public short[] offsetsX;
    public short[] offsetsY;

    static {
        MultiME.classLoaded("FrameLayout");
    }
}
