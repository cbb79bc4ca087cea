package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Widget whose width and height fields hold its position, since setPosition writes x and y there.
 * anchorX and anchorY hold a fixed reference point.
 */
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
     * Each widget copies defaultMode when it is built. That value is 2 after loading and 0 after
     * staticSuperCleaningRoutine.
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

    public final void setPosition(int x, int y) {
        this.anchorX = x;
        this.width = x;
        this.anchorY = y;
        this.height = y;
    }

    @Override
    public void update() {
        if (this.overlay != null) {
            // The overlay is drawn 45 px above the widget and is dropped once it reports finished.
            this.overlay.moveTo(width, height - 45);
            if (this.overlay.isFinished()) {
                this.overlay = null;
            }
        }
    }

    /**
     * Returns true when no step starts, whether frozen (moveState -1), busy or blocked, with
     * velocity zeroed. Returns false when the step is walkable.
     */
    public boolean tryMove(int left, int top) {

        if (moveState == -1) {
            this.velocityX = this.velocityY = 0;

            return true;
        }
        // States 10, 2 and 4 survive this check, while any other value collapses to 0 and may
        // move.
        if (moveState != 10 && moveState != 2 && moveState != 4) {
            moveState = 0;
        }
        if (moveState != 0 && moveState != 1) {
            this.velocityX = this.velocityY = 0;

            return true;
        }
        moveState = 1;
        int width = this.width, height = this.height;
        // With flags 2 walkability is tested from the anchor, not from the current position.
        if (this.flags == 2) {
            width = this.anchorX;
            height = this.anchorY;
        }
        if (GameMap.isWalkable(width + left, height + top)) {
            // Only an axis with a nonzero step gets a new velocity, and a zero axis keeps its
            // previous one. The sign follows the step and the size is always moveSpeed.
            if (left != 0) {
                this.velocityX = (left > 0) ? this.moveSpeed : (-this.moveSpeed);
            }
            if (top != 0) {
                this.velocityY = (top > 0) ? this.moveSpeed : (-this.moveSpeed);
            }
            return false;
        }
        this.velocityX = 0;
        this.velocityY = 0;
        return true;
    }

    /**
     * Starts a move only from moveState 0 or 1, and only when both probes one 24 px cell away read
     * tile 80. onJump is called on success, and false is returned when nothing matches.
     */
    public final boolean tryJump(int dir, int defStartIndex) {

        if (moveState != 0 && moveState != 1) {
            return false;
        }

        int minStartIndex = this.width;
        // With flags 0 the probe x shifts 7 px toward dir, and a dir of 0 shifts it right.
        if (this.flags == 0) {
            minStartIndex += ((dir < 0) ? (-7) : 7);
        }
        if (dir != 0) {
            // A nonzero dir tries the row above first, then the row below, and pins anchorX to the
            // probe x.
            int defJumpUp = GameMap.tileAt(minStartIndex + dir, this.height - 24);
            int minJumpUp = GameMap.tileAt(minStartIndex, this.height - 24);

            if (defJumpUp == 80 && minJumpUp == 80) {
                this.velocityY = -this.moveSpeed;
                this.anchorX = minStartIndex;

                GameManager.getInstance().onJump();

                return true;
            }

            int defJumpDown = GameMap.tileAt(minStartIndex + dir, this.height + 24);
            int minJumpDown = GameMap.tileAt(minStartIndex, this.height + 24);

            if (defJumpDown == 80 && minJumpDown == 80) {
                this.velocityY = this.moveSpeed;
                this.anchorX = minStartIndex;

                GameManager.getInstance().onJump();

                return true;
            }
        }
        else if (defStartIndex != 0) {
            // A zero dir with nonzero defStartIndex tries the column to the left, then the right,
            // and pins anchorY to the current y.
            int defJumpLeft = GameMap.tileAt(minStartIndex - 24, this.height + defStartIndex);
            int minJumpLeft = GameMap.tileAt(minStartIndex - 24, this.height);

            if (defJumpLeft == 80 && minJumpLeft == 80) {
                this.velocityX = -this.moveSpeed;
                this.anchorY = this.height;

                GameManager.getInstance().onJump();

                return true;
            }
            
            int defJumpRight = GameMap.tileAt(minStartIndex + 24, this.height + defStartIndex);
            int minJumpRight = GameMap.tileAt(minStartIndex + 24, this.height);

            if (defJumpRight == 80 && minJumpRight == 80) {
                this.velocityX = this.moveSpeed;
                this.anchorY = this.height;

                GameManager.getInstance().onJump();

                return true;
            }
        }
        return false;
    }

    /**
     * Repeats the static initializer so values cleared by staticSuperCleaningRoutine are restored.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qu");
        resetValue = 0;
        defaultMode = 2;
    }

    public static void staticSuperCleaningRoutine() {
        resetValue = 0;
        defaultMode = 0;
    }
}
