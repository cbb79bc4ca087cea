/*
 * Puts the town screen into placing mode: it resets placement, moves the cursor and player to a
 * saved tile when there is one, and replaces the soft keys with a single restore key whose
 * ScreenRefreshAction carries the same mode and text.
 */
package unnamed;

import multime.MultiME;

final class ScreenInitAction implements Action
{
    /**
     * Package-visible so that ScreenRefreshAction can reach the town through its owner.
     */
    final TownScreen town;
    private final int mode;
    private final String text;

    ScreenInitAction(final TownScreen town, final int mode, final String text) {
        this.town=town;
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final void run() {
        TownScreen.resetPlacement(town);
        // A saved tile X of -1 means there is no saved tile, and cursor and player then stay where
        // they are.
        if (TownScreen.savedTileX(town) != -1) {
            TownScreen.setCursorX(town, TownScreen.savedTileX(town));
            TownScreen.setCursorY(town, TownScreen.savedTileY(town));
            // Tiles are 24 units apart: saved tile (2, 3) puts the player at (48, 72), and the
            // viewport moves to that position times Metrics.scale.
            main.game.player.positionX = TownScreen.savedTileX(town) * 24;
            main.game.player.positionY = TownScreen.savedTileY(town) * 24;
            Viewport.get().move(main.game.player.positionX * Metrics.scale, main.game.player.positionY * Metrics.scale);
        }
        TownScreen.setPlacing(town, true);
        TownScreen.setCursorVisible(town, true);
        TownScreen.setMode(town, mode);
        town.rightItem = new MenuItem(Strings.restoreLabel, new ScreenRefreshAction(this, mode, text));
        // Clearing the left and centre keys leaves restore as the only soft key.
        town.leftItem = null;
        town.centerItem = null;
    }

    static {
        MultiME.classLoaded("un");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("un");
    }
}
