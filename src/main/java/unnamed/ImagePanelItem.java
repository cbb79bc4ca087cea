package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The Class ImagePanelItem extends MenuItem
 * Used to draw an imagepanel
 */
final class ImagePanelItem extends MenuItem
{

	/** The drawer. */
	private final ImageDrawer drawer;

	/**
	 * The static initializer reports the class as loaded. staticClinitSuperClone repeats the same
	 * call, so both paths must stay in step.
	 */
	static
	{
		MultiME.classLoaded("bak");
	}

	/**
	 * Instantiates a new image panel item.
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
	ImagePanelItem(SelectionDialog owner, String label, Action action,
			ImageDrawer imagedrawer)
	{
		super(label, action);
		drawer = imagedrawer;
	}

	public final void paint(Graphics g, int x, int y)
	{
		// Only the drawer's image is painted at the given point. The label passed to the super
		// constructor is not drawn by this method.
		drawer.draw(g, x, y, 0, 3);
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("bak");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
