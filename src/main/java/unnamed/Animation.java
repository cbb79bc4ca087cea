package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * An effect's animation: the parts cut from its image, the layout of each frame and the order of
 * the frames. The image "effect<id>" holds square frames side by side, each drawn centred.
 */
public final class Animation {

    private static final Hashtable cache = new Hashtable();

    public Image image;
    public ImagePart[] parts;
    public FrameLayout[] layouts;
    public byte[] frames;

    static {
        MultiME.classLoaded("Animation");
    }

    /** The animation of an effect id, loaded once; null when its image is missing. */
    public static Animation get(short id) {
        Short key = new Short(id);
        Animation animation = (Animation) cache.get(key);
        if (animation == null) {
            Image image = ImageLoader.load("effect" + id);
            if (image == null) {
                return null;
            }
            cache.put(key, animation = new Animation(image));
        }
        return animation;
    }

    private Animation(Image image) {
        this.image = image;
        int size = image.getHeight() / Metrics.scale;
        int count = image.getWidth() / image.getHeight();
        parts = new ImagePart[count];
        layouts = new FrameLayout[count];
        frames = new byte[count];
        for (int i = 0; i < count; ++i) {
            ImagePart part = parts[i] = new ImagePart();
            part.id = (byte) i;
            part.srcX = i * size;
            part.width = part.height = size;
            FrameLayout layout = layouts[i] = new FrameLayout();
            layout.partIds = new byte[] { (byte) i };
            layout.offsetsX = layout.offsetsY = new short[] { (short) (-size / 2) };
            frames[i] = (byte) i;
        }
    }
}
