package unnamed;

import multime.MultiME;

/**
 * Sprite sheets that several screens share: the town tiles, 24 px frames at scale 1.
 */
public final class Assets {

    public static SpriteSheet tiles;

    static {
        MultiME.classLoaded("Assets");
        tiles = SpriteSheet.loadSheet("tiles", 24 * Metrics.scale, 24 * Metrics.scale);
    }
}
