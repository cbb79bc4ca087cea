package unnamed;

import multime.MultiME;

/**
 * Moving piece that wanders the map, chases the local player while the static active flag is set
 * and the territory belongs to someone else, and once carrying returns to a shared anchor where it
 * triggers a territory delivery. The static fields are shared by all instances: active, engaged,
 * anchor, the count of constructed sprites and lastId. update sets the chase and return flags,
 * placeTarget picks speed and destination from them, and steer handles arrival at the anchor.
 */
public final class TargetSprite extends MovingPiece
{
	public static boolean active;
	public static boolean engaged;
	public static Point3 anchor;
	public static byte count;
	public static short lastId;

	static {
		MultiME.classLoaded("tg");
		TargetSprite.active = false;
		TargetSprite.engaged = false;
		TargetSprite.count = 0;
		TargetSprite.lastId = -1;
	}

	public TargetSprite() {
	}

	public TargetSprite(final int id, final byte team) {
		super(0, 0, id, team);
		++TargetSprite.count;
	}

	@Override
	public final void init() {
		// Start x uses the same band formula as SpawnPoint; y is 48 + 4 * randomInt(30).
		this.setPosition((Territory.leftTiles + 3) * 24 + (MathUtil.randomInt((World.mapWidth - Territory.rightTiles - Territory.leftTiles - 5) * 6) << 2), 48 + (MathUtil.randomInt(30) << 2));
	}

	@Override
	public final void update() {
		if (TargetSprite.active && Territory.ownerId != main.session.player.id) {
			if (this.speed < 3) {
				this.steer();
			}
			// Being within 24 units on both axes counts as a catch; engaged makes the notice and
			// sound 20 happen once until something clears it.
			if (!TargetSprite.engaged && MathUtil.abs(main.session.player.positionX - this.posX) <= 24 && MathUtil.abs(main.session.player.positionY - this.posY) <= 24) {
				TargetSprite.engaged = true;
				main.canvas.showNotice(Texts.caughtText, new CatchAction(this));
				main.canvas.sound.play(20);
			}
		}
		// lastId -1 means nothing to deliver, so any return is called off.
		if (TargetSprite.lastId == -1) {
			this.returning = false;
			return;
		}
		if (this.carrying && !this.returning) {
			this.returning = true;
		}
	}

	@Override
	public final void reset() {
		this.target = new Point3();
		this.placeTarget();
	}

	@Override
	public final void placeTarget() {
		// chase the player while active, otherwise head back to the anchor or wander
		if (TargetSprite.active && Territory.ownerId != main.session.player.id) {
			// E.g. energy 25 without carrying gives speed 8; energy 20 or carrying gives 6.
			if (this.energy > 20 && !this.carrying) {
				this.speed = 8;
			}
			else {
				this.speed = 6;
			}
			this.target = new Point3(main.session.player.positionX, main.session.player.positionY);
			return;
		}
		if (this.returning) {
			this.speed = 2;
			// The target is the shared static anchor object itself, not a copy.
			this.target = TargetSprite.anchor;
			return;
		}
		// Wander point is x = 288 + 4 * k and y = 24 + 4 * k.
		this.target = new Point3(288 + (MathUtil.randomInt(126) << 2), 24 + (MathUtil.randomInt(36) << 2));
	}

	@Override
	public final void steer() {
		if (!this.returning && MathUtil.randomBelow(2) == 0) {
			this.waitTicks = 200;
		}
		// Coming within distance 18 of the anchor ends the return, clears carrying, pauses 200
		// ticks and resets the territory before delivering lastId with this id.
		if (this.returning && MathUtil.distance(TargetSprite.anchor.x, TargetSprite.anchor.y, this.posX, this.posY) < 18) {
			this.returning = false;
			this.carrying = false;
			this.waitTicks = 200;
			Territory.reset();
			Territory.deliver(TargetSprite.lastId, this.id);
		}
		super.steer();
		// While chasing, any wait set above is cancelled after the base steer runs.
		if (TargetSprite.active && Territory.ownerId != main.session.player.id) {
			this.waitTicks = 0;
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("tg");
		TargetSprite.active = false;
		TargetSprite.engaged = false;
		TargetSprite.count = 0;
		TargetSprite.lastId = -1;
	}

	public static void staticSuperCleaningRoutine() {
		TargetSprite.active = false;
		TargetSprite.engaged = false;
		TargetSprite.anchor = null;
		TargetSprite.count = 0;
		TargetSprite.lastId = 0;
	}
}
