package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ImageItem extends MenuItem
{

	static
	{
		MultiME.classLoaded("bav");
	}

	/**
	 * @param owner
	 *            the owning dialog (unused)
	 * @param label
	 *            the label
	 * @param action
	 *            the action
	 */
	ImageItem(SelectionDialog owner, String label,
			Action action)
	{
		super(label, action);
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
		// Draws the icon shared through SelectionDialog, centred on the point by anchor 3 (HCENTER
		// | VCENTER). The label is not drawn here.
		g.drawImage(SelectionDialog.iconImage, posX, posY, 3);
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("bav");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
