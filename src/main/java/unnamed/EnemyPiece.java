/*
 * Drives an enemy piece that either chases pickups of its own team, held in Pickups.byTeam, or
 * heads for the EnemyPiece whose id equals owner. updateChase turns chasing on when the piece may
 * collect and pickups exist, and off when none remain. chooseTarget then picks a pickup or the
 * owner piece. move collects a pickup within 2 px before the inherited movement runs.
 */
package unnamed;

import multime.MultiME;

public class EnemyPiece extends MovingPiece {

    public int owner;

    public byte team;

    static {
        MultiME.classLoaded("rc");
    }

    public EnemyPiece(int x, int y, int id, byte team) {
        super(x, y, id, team);
        this.owner = 0;
        this.team = team;
    }

    @Override
    public void update() {
        super.update();
    }

    @Override
    public final void updateTimer() {
        super.updateTimer();
        // A piece that is its own owner and is not chasing has its timer capped at 150, e.g. 200
        // becomes 150.
        if (!this.chasing && this.id == this.owner && this.timer > 150) {
            this.timer = 150;
        }
    }

    /**
     * The team's list must be non-empty first, as chooseTarget checks before calling.
     */
    public DelegateSprite randomTarget() {
        return (DelegateSprite) Pickups.byTeam[this.team].elementAt(Util.random(Pickups.byTeam[this.team].size()));
    }

    @Override
    public final void chooseTarget() {
        if (!this.chasing && this.owner == this.id) {
            this.idle();
            return;
        }
        final Point3 point = new Point3();
        // The else branch runs both for a piece that is not chasing and not its own owner, and for
        // a chaser with no pickups left.
        if (this.chasing && Pickups.byTeam[this.team].size() > 0) {
            final BaseWidget pickup = this.randomTarget();
            if (pickup != null) {
                point.x = pickup.width;
                point.y = pickup.height;
                this.moveSpeed = 2;
                this.target = point;
                return;
            }
            this.idle();
            return;
        }
        else {
            // Otherwise the target is the EnemyPiece piece whose id equals owner. If none is found, the
            // target stays at 0, 0.
            for (int i = 0, size = GameMap.pieces.size(); i < size; ++i) {
                final Actor piece = (Actor) GameMap.pieces.elementAt(i);
                if (piece instanceof EnemyPiece && piece.id == this.owner) {
                    point.x = piece.width;
                    point.y = piece.height;
                    break;
                }
            }
            // Team 1 always moves; other teams move only while standing on a walkable cell, and
            // idle otherwise.
            if (this.team == 1 || GameMap.isWalkable(this.width, this.height)) {
                this.moveTo(point);
                return;
            }
            this.idle();
            return;
        }
    }

    public void moveTo(Point3 point) {
    }

    @Override
    public final void move() {
        
        int size = Pickups.byTeam[this.team].size();
        if (this.canCollect && this.chasing && size > 0) {
            for (int i = 0; i < size; ++i) {
                final DelegateSprite pickup = (DelegateSprite) Pickups.byTeam[this.team].elementAt(i);
                // Collection needs both axes within 2 px. Only the first match is taken, and
                // canCollect and chasing both clear, so the piece stops chasing until they are set
                // again.
                if (Util.abs(pickup.width - this.width) <= 2 && Util.abs(pickup.height - this.height) <= 2) {
                    Pickups.byTeam[this.team].removeElement(pickup);
                    GameMap.sprites.removeElement(pickup);
                    this.canCollect = false;
                    this.chasing = false;
                    this.moveSpeed = 1;
                    Pickups.refresh();
                    Pickups.collect(pickup.flags2, this.id);
                    break;
                }
            }
        }
        super.move();
        // The owner piece and team 0 always get 100; other pieces subtract team times a random
        // value.
        this.hitChance = 100 - ((this.owner != this.id) ? (this.team * Util.random(70)) : 0);
    }

    @Override
    public final void updateChase() {
        if (Pickups.byTeam[this.team].size() == 0) {
            this.chasing = false;
        }
        else if (this.canCollect && !this.chasing) {
            this.chasing = true;
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("rc");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
