/*
 * Enemy piece placed at a random spot in the band between the territory edges, then sent toward
 * random points scattered around a given point. count rises with every construction;
 * staticSuperCleaningRoutine zeroes it and drops spawnPoint.
 */
package unnamed;

import multime.MultiME;

public final class SpawnPoint extends EnemyPiece
{
	public static int count;
	public static Point3 spawnPoint;

	static {
		MultiME.classLoaded("sl");
		SpawnPoint.count = 0;
	}

	public SpawnPoint(final int id, final byte team, final byte b2) {
		super(0, 0, id, team);
		// owner and team are forced to 0 whatever the arguments, so init's owner == id branch runs
		// only for id 0.
		this.owner = 0;
		this.team = 0;
		++SpawnPoint.count;
	}

	@Override
	public final void init() {
		this.target = new Point3();
		if (this.owner == this.id) {
			// x is (leftTiles + 3) * 24 plus a multiple of 4; y is 72 + 4 * k, e.g. k = 10 gives
			// 112.
			this.target.x = (Territory.leftTiles + 3) * 24 + randomStartOffset();
			this.originX = this.target.x;
			this.posX = this.target.x;
			this.target.y = 72 + (MathUtil.randomInt(24) << 2);
			this.originY = this.target.y;
			this.posY = this.target.y;
		}
		else {
			this.reset();
			// If reset lands on an unwalkable spot, a fresh random point is used; that point is
			// not checked again.
			if (!World.isWalkable(this.posX, this.posY)) {
				this.target = new Point3((Territory.leftTiles + 3) * 24 + randomStartOffset(), 72 + (MathUtil.randomInt(24) << 2));
			}
			this.posX = this.originX = this.target.x;
			this.posY = this.originY = this.target.y;
		}
	}

	private static int randomStartOffset() {
		// E.g. mapWidth 40 with 5 tiles on each side gives (40 - 5 - 5 - 5) * 6 = 150, so the
		// offset is randomInt(150) * 4.
		return MathUtil.randomInt((World.mapWidth - Territory.rightTiles - Territory.leftTiles - 5) * 6) << 2;
	}

	@Override
	public final void moveTo(final Point3 point) {
		// Each axis is shifted by -48 plus a multiple of 4, scattering pieces around the point
		// instead of stacking them.
		this.target = new Point3(point.x - 48 + (MathUtil.randomInt(24) << 2), point.y - 48 + (MathUtil.randomInt(24) << 2));
	}

	@Override
	public final void placeTarget() {
		super.placeTarget();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("sl");
		SpawnPoint.count = 0;
	}

	public static void staticSuperCleaningRoutine() {
		SpawnPoint.count = 0;
		SpawnPoint.spawnPoint = null;
	}
}
