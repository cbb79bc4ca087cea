package unnamed;

import multime.MultiME;

/**
 * A rectangle of an animation's image, in unscaled pixels, with the id the frame layouts use.
 */
public final class ImagePart {

    public byte id;
    public int srcX;
    public int srcY;
    public int width;
    public int height;

    static {
        MultiME.classLoaded("ImagePart");
    }
}
