package unnamed;

import multime.MultiME;

/**
 * The view onto the world, moved by the world: ParticleEffect draws relative to x, y and NameLabel
 * tests what is visible against left, top.
 */
public final class Camera {

    private static Camera instance;
    public int x;
    public int y;
    public int left;
    public int top;

    static {
        MultiME.classLoaded("Camera");
    }

    public static Camera getInstance() {
        if (instance == null) {
            instance = new Camera();
        }
        return instance;
    }
}
