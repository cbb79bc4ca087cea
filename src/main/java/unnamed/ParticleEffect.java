package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Particle overlay. Create a new instance of this class
 * to overlay a new effect on top of the current screen.
 *
 */
public final class ParticleEffect extends ScreenEffect
{

	/** The sprite sheet, loaded once and shared. */
	private static SpriteSheet sharedSheet;

	/** The sprite sheet used for drawing. */
	private static SpriteSheet sheet;

	/**
	 * The kind of effect.
	 */
	private byte kind = 0;

	/**
	 * The count.
	 */
	private int count = 0;

	/** The particles. */
	private Vector particles;

	static
	{
		MultiME.classLoaded("bap");
	}

	/**
	 * Removes the effect.
	 */
	public final void remove()
	{
		super.remove();
	}

	/**
	 * Instantiates a new particle effect.
	 * 
	 * @param _kind
	 *            the kind of effect
	 * @param isSnowMode
	 *            unused
	 */
	public ParticleEffect(byte _kind, boolean isSnowMode)
	{

		// Initialize the particle set
		particles = new Vector();
		this.kind = _kind;
		count = 0;
		switch (kind)
		{
		case 0:
			// Density scales with screen area. A 240×320 screen gives 76800/1000 + 50 = 126
			// particles.
			count = main.app.width *
					main.app.height / 1000 +
					50;
			break;

			// Kinds 1 and 3 create no particles, so update and paint do nothing for them.
			case 1:
				return;
			case 2:
				// Half the density with no base: a 240×320 screen gives 38 particles.
				count = main.app.width *
						main.app.height / 2000;
				// The sheet is loaded from the image archive once and shared by later instances
				// until staticSuperCleaningRoutine clears it.
				if (sharedSheet == null)
				{
					ResourceLoader.openArchive(Texts.imageArchive);
					sharedSheet = SpriteSheet.loadSheet("flD", 7 * Panel.scale, 4 * Panel.scale);
					ResourceLoader.closeArchive();
				}
				sheet = sharedSheet;
				for (int n = 0; n < count; n++)
				{
					// Positions are kept in tenths of a pixel. y spans one screen height above and
					// below the camera's y.
					DelegateSprite specialEffect = new DelegateSprite((Camera.getInstance().x - (main.app.offsetX) +
							RandomUtil.random((main.app.width << 1))) * 10,
							(Camera.getInstance().y + (main.app.height) -
									RandomUtil.random((main.app.height << 1))) * 10);
					specialEffect.width2 = 1;
					specialEffect.height2 = 1 + RandomUtil.nextInt(3);
					// layer holds the drift direction, -1 or +1. Update negates it at random, and
					// paint picks frame 0 or 1 from it.
					specialEffect.layer = RandomUtil.nextInt(2);
					if (specialEffect.layer == 0)
					{
						specialEffect.layer = -1;
					}
					particles.addElement(specialEffect);
				}
				return;
			case 3:
				return;
		}
		for (int n = 0; n < count; n++)
		{
			// Positions snap to 5-pixel steps. x covers the screen width plus 20 pixels on each
			// side. With camera x 100 and a step pick of 12, width is 1400.
			DelegateSprite lineEffect = new DelegateSprite((Camera.getInstance().x - 20 + (RandomUtil.nextInt((main.app.width + 40) / 5) *
					5)) * 10, (Camera.getInstance().y - 20 + (RandomUtil.nextInt(main.app.height / 5) * 5)) * 10);
			// height2 ranges 0 to 3 and sets the fall speed, the parallax and the drawn length.
			lineEffect.height2 = RandomUtil
					.nextInt(4);
			// layer is 16, 20 or 24, and animTick starts below it.
			lineEffect.layer = 16 + (RandomUtil.nextInt(3) << 2);
			lineEffect.posY = RandomUtil.nextInRange(-1, 1);
			lineEffect.animTick = RandomUtil.nextInt(lineEffect.layer);
			particles.addElement(lineEffect);
		}
	}

	/**
	 * Paint.
	 * 
	 * @param g
	 *            the g
	 */
	public final void paint(Graphics g)
	{
		DelegateSprite specialEffect;
		main.app.prepareGraphics(g);
		// Particles are drawn in world coordinates; the translation subtracts the camera once for
		// all of them.
		g.translate(-(Camera.getInstance().x),
				-(Camera.getInstance().y));

		switch (kind)
		{
		case 0: // pixel particles
			g.setColor(0xdddddd);
			for (int i = 0; i < count; i++)
			{
				specialEffect = (DelegateSprite) particles
						.elementAt(i);
				// Parallax shift: height2 0 moves by 40/120 of camera x, 2 by none, and 3 by
				// -20/120. Camera x 300 with height2 0 gives 100.
				int xoff = ((Camera.getInstance()).x *
						((2 - specialEffect.height2) * 20) / 120);
				g.fillRect(xoff +
						(specialEffect.width / 10),
						specialEffect.height / 10, 1,
						specialEffect.height2 + 1);
			}
			break;
		case 2:
			int xoff;
			for (int i = 0; i < count; i++)
			{
				specialEffect = (DelegateSprite) particles
						.elementAt(i);
				xoff = ((Camera.getInstance()).x *
						((2 - specialEffect.height2) * 20) / 120);
				sheet.drawFrame(
						(specialEffect.layer == -1) ? 0 : 1,
						xoff +
								(specialEffect.width / 10),
						specialEffect.height / 10, 0, g);
			}
			break;
		}
	}

	/**
	 * Moves the particles one step.
	 */
	public final void update()
	{
		DelegateSprite specialEffect;
		switch (kind)
		{
		case 0: // pixel particles
			for (int i = 0; i < count; i++)
			{
				specialEffect = (DelegateSprite) particles.elementAt(i);
				// Per tick, in tenths: height2 0 falls 15+9 = 24 and drifts 4; height2 3 falls 60
				// and drifts 16.
				specialEffect.height += (specialEffect.height2 + 1) * 15 +
						(3 -
								specialEffect.height2) * 3;
				specialEffect.posX++;
				specialEffect.width += (specialEffect.height2 + 1) << 2;
				// The respawn line rises as height2 shrinks. It is 200 pixels above the bottom for
				// height2 0 and 50 for height2 3.
				if (specialEffect.height / 10 >
						(Camera.getInstance()).y +
								main.app.height
								- (4 -
										specialEffect.height2) *
										50)
				{
					respawn(specialEffect);
					// A stopping respawn removed the particle, so the next one now has its index.
					if (stopping)
					{
						i--;
					}
				}
				wrapX(specialEffect);
			}
			break;
		case 2:
			// Uses the live size because particles may be removed inside the loop.
			for (int i = 0; i < particles.size(); i++)
			{
				specialEffect = (DelegateSprite) particles
						.elementAt(i);
				specialEffect.height += 20;
				// On average the drift direction flips one tick in five.
				if (RandomUtil.nextInt(5) == 2)
				{
					specialEffect.layer *= -1;
				}
				specialEffect.width += specialEffect.layer *
						10;
				if (specialEffect.height / 10 >
						(Camera.getInstance()).y +
								main.app.height - (3 -
										specialEffect.height2) * 40)
				{
					specialEffect.posX++;
					// posX counts landings. Past 5, or once stopping is set, the particle is
					// removed, and the effect removes itself when none remain.
					if (specialEffect.posX > 5 || stopping)
					{
						particles.removeElement(specialEffect);
						count = particles.size();
						// The next particle now has this index.
						i--;
						if (particles.size() == 0)
						{
							remove();
						}
					}
					else
					{
						respawn(specialEffect);
					}
				}
				wrapX(specialEffect);
			}
			break;
		}
	}

	/**
	 * Wraps the particle horizontally around the visible area.
	 * 
	 * @param lineEffect
	 *            the particle
	 */
	private static void wrapX(
			DelegateSprite lineEffect)
	{
		// Uses the same parallax offset as paint, so wrapping tests the drawn position.
		int offset = (Camera.getInstance()).x *
				((2 - lineEffect.height2) * 20) /
				120;
		if (offset + (lineEffect.width / 10) <
				(Camera.getInstance()).x -
						10)
		{
			// Shifting by the screen width plus 20 pixels matches the 10-pixel margin allowed on
			// each side.
			lineEffect.width += (main.app.width + 20) *
					10;
		}
		if (offset + (lineEffect.width / 10) >
				(Camera.getInstance()).x +
						main.app.width +
						10)
		{
			lineEffect.width -= (main.app.width + 20) *
					10;
		}
	}

	/**
	 * Respawn.
	 * 
	 * @param specialEffect
	 *            the specialEffect
	 */
	private void respawn(DelegateSprite specialEffect)
	{
		// Once stopping is set, particles are removed instead of reused, and the last removal
		// removes the effect.
		if (!stopping)
		{
			specialEffect.width = ((Camera.getInstance()).x -
					20 + (RandomUtil.nextInt((main.app.width + 40) / 5) * 5)) * 10;
			specialEffect.height = (((Camera.getInstance()).y -
					(main.app.offsetY)) +
					(RandomUtil.nextInt((main.app.height) / 5) *
							5)) * 10;
			if (kind == 3)
			{
				specialEffect.height2 = RandomUtil.nextInt(3);
			}
			else
			{
				specialEffect.height2 = RandomUtil
						.nextInt(4);
			}
		}
		else
		{
			particles.removeElement(specialEffect);
			count = particles.size();
			if (particles.size() == 0)
			{
				remove();
			}
		}
	}

	/** Lets go of the shared sheet (ScreenEffect.release). */
	protected final void releaseImages()
	{
		staticSuperCleaningRoutine();
	}

	/** Loads the sheet of a kind 2 effect again (ScreenEffect.reload). */
	protected final void reloadImages()
	{
		if (kind == 2 && sharedSheet == null)
		{
			ResourceLoader.openArchive(Texts.imageArchive);
			sharedSheet = SpriteSheet.loadSheet("flD", 7 * Panel.scale, 4 * Panel.scale);
			ResourceLoader.closeArchive();
		}
		sheet = sharedSheet;
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("bap");
	}

	public static void staticSuperCleaningRoutine()
	{
		// Clearing the shared sheet makes the next kind 2 effect load it again.
		sharedSheet = null;
		sheet = null;
	}
}
