package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/** Widget that forwards update and paint calls to its sprite. */
public final class DelegateSprite extends BaseWidget
{
	public AnimatedSprite sprite;
	public int posX;
	public int posY;
	public int width2;
	public int height2;
	public int animTick;
	public int layer;

	public short flags2;

	public DelegateSprite()
	{
		this.animTick = 0;
	}

	/**
	 * Sets the inherited width and height; posX, posY, width2 and height2 stay zero.
	 */
	public DelegateSprite(int x, int y)
	{
		super();
		this.animTick = 0;
		this.width = x;
		this.height = y;
	}

	/** Forwards the update to the assigned sprite. */
	public final void update()
	{
		// sprite must be assigned before the first update or paint; both calls dereference it
		// without a check.
		sprite.update();
	}

	/** Forwards painting to the assigned sprite. */
	public final void paint(Graphics g)
	{
		sprite.paint(g);
	}

	static 
	{
		MultiME.classLoaded("xt");
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("xt");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
