package unnamed;

import multime.MultiME;

/**
 * A piece that walks toward a target on the map (Mob is this class). Each tick runs update, the
 * timer, the chase and a step; posX and posY hold its position, and width and height follow it.
 */
public class MovingPiece extends Actor {

    public int posX;
    public int posY;
    public int originX;
    public int originY;
    public Point3 target;
    /** Step in pixels per tick; 0 walks at moveSpeed. */
    public int speed;
    /** Ticks until the piece may collect again. */
    public int timer = 300;
    public int waitTicks;
    /** Pixels of the jump's cell still to cross. */
    public int jumpLeft;
    public int energy = 100;
    public int hitChance = 100;
    public boolean chasing;
    public boolean canCollect = true;
    public boolean carrying;
    public boolean returning;

    static {
        MultiME.classLoaded("MovingPiece");
    }

    public MovingPiece() {
    }

    /** A piece with its id at x, y; the team byte is kept by the subclasses that use it (EnemyPiece). */
    public MovingPiece(int x, int y, int id, byte team) {
        this.id = id;
        posX = originX = x;
        posY = originY = y;
        setPosition(x, y);
    }

    /** Places the piece: init picks the start, in posX/posY or through setPosition. */
    public final void start() {
        int x = width, y = height;
        init();
        if (width != x || height != y) {
            posX = width;
            posY = height;
        }
        setPosition(posX, posY);
    }

    public final void tick() {
        update();
        if (this instanceof TargetSprite) {
            // TargetSprite.update skips Actor's, which moves the overlay along and drops it.
            super.update();
        }
        updateTimer();
        updateChase();
        move();
    }

    public void init() {
    }

    /** Back at the origin, with the target there. */
    public void reset() {
        posX = originX;
        posY = originY;
        target = new Point3(originX, originY);
    }

    /** A new target up to 48 px around the origin, on multiples of 4. */
    public void placeTarget() {
        target = new Point3(originX - 48 + (Util.random(25) << 2), originY - 48 + (Util.random(25) << 2));
    }

    public void chooseTarget() {
        placeTarget();
    }

    /** Plans the next target when the last one is reached. */
    public void steer() {
        chooseTarget();
    }

    /** Stands still for 50 ticks. */
    public void idle() {
        target = null;
        waitTicks = 50;
    }

    /** Counts down; at 0 the piece may collect again and the count starts over. */
    public void updateTimer() {
        if (--timer <= 0) {
            canCollect = true;
            timer = 300;
        }
    }

    public void updateChase() {
    }

    /**
     * One step toward the target, gated by the tile map: a blocked step tries a jump that way,
     * which moves the piece at its velocity across the whole 24 px cell, the other axis pinned to
     * the anchor, or else the piece plans anew. On arrival, or with no target, the piece steers.
     */
    public void move() {
        if (waitTicks > 0) {
            --waitTicks;
            return;
        }
        if (target == null || (posX == target.x && posY == target.y)) {
            steer();
            if (target == null || waitTicks > 0) {
                return;
            }
        }
        int step = speed != 0 ? speed : moveSpeed;
        int dx = Math.max(-step, Math.min(step, target.x - posX));
        int dy = Math.max(-step, Math.min(step, target.y - posY));
        if (jumpLeft <= 0 && tryMove(dx, dy)) {
            if (!tryJump(dx, dy)) {
                steer();
                return;
            }
            jumpLeft = 24;
        }
        if (jumpLeft > 0) {
            jumpLeft -= Math.abs(velocityX + velocityY);
            dx = velocityX != 0 ? velocityX : anchorX - posX;
            dy = velocityY != 0 ? velocityY : anchorY - posY;
        }
        // Running faster than 6 tires the piece; slower it recovers up to 100.
        if (step > 6) {
            --energy;
        } else if (energy < 100) {
            ++energy;
        }
        width = posX += dx;
        height = posY += dy;
    }
}
