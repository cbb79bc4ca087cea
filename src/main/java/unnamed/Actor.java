/*
 * Holds a movable game actor whose live position is kept in the inherited width and height fields,
 * with anchorX and anchorY as a second, pinned position. setPosition writes both pairs. update
 * keeps an optional overlay 45 px above the position and drops it once it reports finished, and
 * paint draws only that overlay. tryMove and tryJump turn a requested step into velocityX and
 * velocityY, gated by moveState and by tiles read from GameMap. The static defaultMode seeds each
 * new actor's mode.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public class Actor extends BaseWidget {

    public int id;
    public String name = "";
    public int level;
    public byte size = 7;
    public byte frame;
    public byte facing;
    public int anchorX;
    public int anchorY;
    public Overlay overlay;

    public int velocityX = 0, velocityY = 0, moveSpeed = 4;
    public byte moveState = 0;
    public static byte resetValue;
    public static byte defaultMode;
    /**
     * Read at each construction, so once staticSuperCleaningRoutine sets defaultMode to 0, new
     * actors start with mode 0 instead of 2.
     */
    public byte mode = defaultMode;

    static {
        MultiME.classLoaded("qu");
        resetValue = 0;
        defaultMode = 2;
    }

    @Override
    public void paint(Graphics g) {
        if (this.overlay != null) {
            this.overlay.paint(g);
        }
    }

    /**
     * Sets the anchor and the live position to the same point; width and height hold x and y here,
     * not a size.
     */
    public final void setPosition(int x, int y) {
        this.anchorX = x;
        this.width = x;
        this.anchorY = y;
        this.height = y;
    }

    @Override
    public void update() {
        if (this.overlay != null) {
            this.overlay.moveTo(width, height - 45);
            if (this.overlay.isFinished()) {
                this.overlay = null;
            }
        }
    }

    /**
     * Returns true when the actor stays put with both velocities zeroed, and false when a step
     * starts. A moveState of -1 stops at once. A moveState of 2, 4 or 10 is kept and also stops.
     * Any other value, 1 included, is reset to 0, and then the step proceeds and moveState becomes
     * 1.
     */
    public boolean tryMove(int dx, int dy) {

        if (moveState == -1) {
            this.velocityX = this.velocityY = 0;

            return true;
        }
        if (moveState != 10 && moveState != 2 && moveState != 4) {
            moveState = 0;
        }
        if (moveState != 0 && moveState != 1) {
            this.velocityX = this.velocityY = 0;

            return true;
        }
        moveState = 1;
        int x = this.width, y = this.height;
        if (this.flags == 2) {
            x = this.anchorX;
            y = this.anchorY;
        }
        if (GameMap.isWalkable(x + dx, y + dy)) {
            // Each nonzero delta becomes full moveSpeed with its sign, e.g. dx -3 with moveSpeed 4
            // gives velocityX -4; an axis with a zero delta keeps its previous velocity.
            if (dx != 0) {
                this.velocityX = (dx > 0) ? this.moveSpeed : (-this.moveSpeed);
            }
            if (dy != 0) {
                this.velocityY = (dy > 0) ? this.moveSpeed : (-this.moveSpeed);
            }
            return false;
        }
        this.velocityX = 0;
        this.velocityY = 0;
        return true;
    }

    /**
     * Returns true when a jump starts, after setting one velocity, pinning one anchor coordinate
     * and notifying GameManager; only moveState 0 or 1 may jump, and both probed cells must return
     * tile 80. Example: flags 0, width 100 and dx -1 give probe x 93, checking x 92 and 93 at 24
     * px above. A zero dx and dy return false.
     */
    public final boolean tryJump(int dx, int dy) {

        if (moveState != 0 && moveState != 1) {
            return false;
        }

        int probeX = this.width;
        // With flags 0 the probe x shifts 7 px toward dx, and a dx of 0 shifts it right.
        if (this.flags == 0) {
            probeX += ((dx < 0) ? (-7) : 7);
        }
        if (dx != 0) {
            // A nonzero dx tries the row above first, then the row below, and pins anchorX to the
            // probe x.
            int aheadUp = GameMap.tileAt(probeX + dx, this.height - 24);
            int up = GameMap.tileAt(probeX, this.height - 24);

            if (aheadUp == 80 && up == 80) {
                this.velocityY = -this.moveSpeed;
                this.anchorX = probeX;

                GameManager.getInstance().onJump();

                return true;
            }

            int aheadDown = GameMap.tileAt(probeX + dx, this.height + 24);
            int down = GameMap.tileAt(probeX, this.height + 24);

            if (aheadDown == 80 && down == 80) {
                this.velocityY = this.moveSpeed;
                this.anchorX = probeX;

                GameManager.getInstance().onJump();

                return true;
            }
        }
        else if (dy != 0) {
            // A zero dx with nonzero dy tries the column to the left, then the right,
            // and pins anchorY to the current y.
            int aheadLeft = GameMap.tileAt(probeX - 24, this.height + dy);
            int left = GameMap.tileAt(probeX - 24, this.height);

            if (aheadLeft == 80 && left == 80) {
                this.velocityX = -this.moveSpeed;
                this.anchorY = this.height;

                GameManager.getInstance().onJump();

                return true;
            }
            
            int aheadRight = GameMap.tileAt(probeX + 24, this.height + dy);
            int right = GameMap.tileAt(probeX + 24, this.height);

            if (aheadRight == 80 && right == 80) {
                this.velocityX = this.moveSpeed;
                this.anchorY = this.height;

                GameManager.getInstance().onJump();

                return true;
            }
        }
        return false;
    }

    /**
     * Repeats the static initializer so the class state can be set up again after
     * staticSuperCleaningRoutine.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qu");
        resetValue = 0;
        defaultMode = 2;
    }

    /**
     * Unlike the initializer, this leaves defaultMode at 0.
     */
    public static void staticSuperCleaningRoutine() {
        resetValue = 0;
        defaultMode = 0;
    }
}
