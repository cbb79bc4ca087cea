package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Menu item whose face is an image from the drawer given at construction, not its text label.
 */
final class ImageCheckItem extends MenuItem
{

	static
	{
		MultiME.classLoaded("baz");
	}

	/**
	 * Instantiates a new image check item.
	 * 
	 * @param owner
	 *            the owning dialog (unused)
	 * @param label
	 *            the label
	 * @param action
	 *            the action
	 * @param imagedrawer
	 *            the imagedrawer
	 */
	ImageCheckItem(SelectionDialog owner, String label, Action action,
			ImageDrawer imagedrawer)
	{
		super(label, action);
		drawer = imagedrawer;
	}

	/**
	 * Paint.
	 * 
	 * @param g
	 *            the g
	 * @param posX
	 *            the x position
	 * @param posY
	 *            the y position
	 */
	public final void paint(Graphics g, int posX, int posY)
	{
		// Only the drawer's image is painted at the given point. The label passed to the super
		// constructor is not drawn.
		drawer.draw(g, posX, posY, 0, 3);
	}

	/** The drawer. */
	private final ImageDrawer drawer;

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("baz");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
