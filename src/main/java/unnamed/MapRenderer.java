package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Draws the map's tiles and puts the camera's view on the player.
 */
public final class MapRenderer {

    static {
        MultiME.classLoaded("MapRenderer");
    }

    /**
     * Centres the view on the player, held inside the map: x, y and left, top are its top-left
     * corner in screen pixels.
     */
    public static void prepare() {
        Camera camera = Camera.getInstance();
        int scale = Metrics.scale;
        camera.left = camera.x = Math.max(0, Math.min(main.session.player.positionX * scale - main.game.screenWidth / 2, GameMap.mapWidth * 24 * scale - main.game.screenWidth));
        camera.top = camera.y = Math.max(0, Math.min(main.session.player.positionY * scale - main.game.height / 2, GameMap.mapHeight * 24 * scale - main.game.height));
    }

    /** Draws the tiles in view, tile n as frame n of the tile sheet. */
    public static void paint(Graphics g) {
        Camera camera = Camera.getInstance();
        int cell = 24 * Metrics.scale;
        for (int y = camera.top / cell; y <= (camera.top + main.game.screenHeight) / cell && y < GameMap.mapHeight; ++y) {
            for (int x = camera.left / cell; x <= (camera.left + main.game.screenWidth) / cell && x < GameMap.mapWidth; ++x) {
                Assets.tiles.drawFrameChecked(GameMap.tiles[y * GameMap.mapWidth + x], x * cell, y * cell, 0, 0, g);
            }
        }
    }
}
