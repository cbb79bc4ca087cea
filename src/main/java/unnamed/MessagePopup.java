/*
 * Shows a bottom-anchored popup with wrapped text, an optional list of choices, an optional
 * spinner and an optional auto-press timeout. open stores the text and choices and calls layout,
 * and setWaiting then resizes the window around the spinner. update cycles choices with keys or
 * pointer, copying each chosen action into primaryItem, so running primaryItem runs the current
 * choice.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class MessagePopup extends Screen
{

	private String text;

	/**
	 * MenuItems offered as choices; the selected one's action is copied into primaryItem.
	 */
	private Vector choices;

	private int selectedIndex;

	private int width;

	private int height;

	private int left;

	private int top;

	private boolean showSpinner;

	private int spinnerFrame;

	private int choiceCount;

	private int lineHeight;

	private int choiceAreaHeight;

	private Vector lines;

	private int prevPressTimer;

	private int nextPressTimer;

	/**
	 * Last tick in tenths of a second; -1 turns the auto-press timeout off.
	 */
	private long lastTick;

	private long timeout;

	/**
	 * Canvas tick count taken in setWaiting; the spinner ends 30 ticks after it.
	 */
	private long openTime;

	private int choiceWidth;

	public static SpriteSheet spinner;

	public MessagePopup()
	{
		super();
		this.text = "";

		this.choices = new Vector();

		this.selectedIndex = 0;

		this.showSpinner = false;

		this.spinnerFrame = 0;

		this.choiceCount = 0;

		this.prevPressTimer = 0;

		this.nextPressTimer = 0;

		this.lastTick = -1;

		this.choiceWidth = 0;
		lineHeight = UiMetrics.lineHeight;
	}

	/**
	 * With options, menuItem must be non-null, because its action is set to the first option's.
	 * choiceWidth becomes the widest label, plus a third of width when wideChoices is set.
	 */
	public final void open(String message, MenuItem menuItem, Vector options)
	{
		showSpinner = false;
		text = message;
		primaryItem = menuItem;
		selectedIndex = 0;
		if(options != null)
		{
			choices = options;
			menuItem.action = ((MenuItem)options.elementAt(selectedIndex)).action;
			choiceWidth = 0;
			for(int i = 0; i < options.size(); i++)
				if(main.canvas.itemFont.stringWidth(((MenuItem)options.elementAt(i)).label) + (main.canvas.wideChoices ? (width / 3) : 0) > choiceWidth)
					choiceWidth = main.canvas.itemFont.stringWidth(((MenuItem)options.elementAt(i)).label) + (main.canvas.wideChoices ? (width / 3) : 0);

		} else
		{
			choices.removeAllElements();
		}
		choiceCount = choices.size();
		spinnerFrame = 0;
		lastTick = -1;
		layout();
	}

	/**
	 * Arms the timeout at 20 tenths of a second from this call; the argument is not used.
	 */
	public final void resetTimer(int i)
	{
		timeout = 20;
		lastTick = System.currentTimeMillis() / 100L;
	}

	/**
	 * Width is the screen width minus 80, or minus 40 below 200 pixels and minus 10 at 128 or
	 * less, so 240 gives 160 and 128 gives 118. Height has a floor of three button heights, and
	 * the window sits 10 pixels above the soft keys.
	 */
	public final void layout()
	{
		width = main.canvas.screenWidth - 80;
		if(main.canvas.screenWidth < 200)
		{
			width = main.canvas.screenWidth - 40;
			if(main.canvas.screenWidth <= 128)
				width = main.canvas.screenWidth - 10;
		}
		lines = main.canvas.textFont.wrap(text, width - 16);
		height = (lines.size() * lineHeight) + 20;
		choiceAreaHeight = 0;
		if(primaryItem != null)
		{
			height += (GameScreen.buttonHeight + ((15 * UiMetrics.scale)));
			choiceAreaHeight += (GameScreen.buttonHeight + ((15 * UiMetrics.scale)));
		}
		if(height < ((3 * GameScreen.buttonHeight) + (15 * (UiMetrics.scale - 1))))
			height = ((3) * (GameScreen.buttonHeight)) + ((15) * (UiMetrics.scale - 1));
		left = main.canvas.centerX - (width / 2);
		top = (main.canvas.bottomY - main.canvas.softKeyHeight - height) - 10;
	}

	/**
	 * Needs lines from an earlier layout call. It drops the button area from the height and adds
	 * the spinner row, and choiceAreaHeight grows by that row on top of its current value.
	 */
	public final void setWaiting(boolean flag)
	{
		showSpinner = flag;
		height = (lines.size() * lineHeight) + 20;
		if(showSpinner)
		{
			height += (((25 * UiMetrics.scale)) + 4);
			choiceAreaHeight += (((25 * UiMetrics.scale)) + 4);
		}
		int minHeight = ((3) * (GameScreen.buttonHeight)) + ((15) * (UiMetrics.scale - 1));
		if(height < minHeight)
			height = minHeight;
		top = (main.canvas.bottomY - main.canvas.softKeyHeight - height) - 10;
		openTime = main.canvas.getTicks();
	}

	public final void paint(Graphics g)
	{
		main.canvas.dimBackground(g);
		main.canvas.skin.drawWindow(g, left, top, width, height, WindowFrame.colors[0], WindowFrame.colors[1], 0);
		if(primaryItem != null)
			WindowFrame.fillBar(left + 1, top + height - (((GameScreen.buttonHeight + ((15 * UiMetrics.scale))) - 4)), width - 2, GameScreen.buttonHeight, 15530985, g);
		if(showSpinner)
		{
			// Text is centred in the space above choiceAreaHeight, and the spinner sits midway
			// between the text's bottom and the window's bottom.
			int textBottom = 4 + ((height - choiceAreaHeight) / 2) + (lines.size() * UiMetrics.lineHeight / 2);
			int spinnerY = textBottom + ((height - textBottom) / 2);
			spinner.drawFrameChecked(spinnerFrame, left + (width / 2), top + spinnerY, 0, 3, g);
		}
		if(choiceCount > 0)
		{
			MenuItem item = (MenuItem)choices.elementAt(selectedIndex);
			main.canvas.itemFont.drawString(g, item.label, main.canvas.centerX, (top + height) - (((GameScreen.buttonHeight + ((15 * UiMetrics.scale))) - 4)) + (GameScreen.buttonHeight / 2) - (UiMetrics.fontHeight / 2), 2);
			if(choiceCount > 1)
				main.canvas.skin.drawSideArrows(g, 0, (main.canvas.centerX - (choiceWidth / 2)) - 11, ((top + height) - ((GameScreen.buttonHeight + ((15 * UiMetrics.scale))) - 4) + (GameScreen.buttonHeight / 2)) + 1 + (main.canvas.layoutMode != 1 ? 0 : -7) + (main.canvas.layoutMode != 0 ? 0 : -3), 17 + choiceWidth);
		} else
		if(primaryItem != null)
			main.canvas.itemFont.drawString(g, primaryItem.label, main.canvas.centerX, (top + height) - (((GameScreen.buttonHeight + ((15 * UiMetrics.scale))) - 4)) + (GameScreen.buttonHeight / 2) - (UiMetrics.fontHeight / 2), 2);
		for(int k = 0; k < lines.size(); k++)
		{
			int rowY = 4 + ((height - choiceAreaHeight) / 2) - (lines.size() * UiMetrics.lineHeight / 2) + (k * UiMetrics.lineHeight);
			main.canvas.textFont.drawString(g, (String)lines.elementAt(k), main.canvas.centerX, top + rowY, 2);
		}

	}

	/**
	 * Wraps around: with three choices, index 0 stepping -1 gives 2, and index 2 stepping +1 gives
	 * 0.
	 */
	private void moveSelection(int step)
	{
		if(choiceCount > 0)
		{
			selectedIndex += step;
			if(selectedIndex < 0)
				selectedIndex = choiceCount - 1;
			if(selectedIndex >= choiceCount)
				selectedIndex = 0;
			MenuItem item = (MenuItem)choices.elementAt(selectedIndex);
			primaryItem.action = item.action;
		}
	}

	public final void update()
	{
		if(showSpinner)
		{
			spinnerFrame++;
			if(spinnerFrame >= 8)
				spinnerFrame = 0;
			// After 30 ticks of waiting, the joined lines go to showNotice with a callback for
			// this popup.
			if(main.canvas.getTicks() - openTime > 30)
			{
				String s = "";
				for(int i = 0; i < lines.size(); i++)
					s = s + (String)lines.elementAt(i) + " ";

				main.canvas.showNotice(s, new PopupCallback(this));
			}
		}
		// after the timeout, simulate a press of key 5
		if(lastTick != -1 && System.currentTimeMillis() / 100L - lastTick > timeout)
			main.canvas.keyStates[5] = true;
		if(prevPressTimer > 0)
			prevPressTimer--;
		if(nextPressTimer > 0)
			nextPressTimer--;
		if(main.canvas.isKeyPressed(4))
		{
			moveSelection(-1);
			prevPressTimer = 5;
		} else
		if(main.canvas.isKeyPressed(6))
		{
			moveSelection(1);
			nextPressTimer = 5;
		}
		if(main.canvas.pointerPressed)
		{
			int labelWidth = 0;
			if(choices != null && choices.size() > 0)
			{
				MenuItem item = (MenuItem)choices.elementAt(selectedIndex);
				labelWidth = 20 + main.canvas.itemFont.stringWidth(item.label);
			} else
			if(primaryItem != null)
				labelWidth = 20 + main.canvas.itemFont.stringWidth(primaryItem.label);
			// The hit box is the label width plus 20, times the scale, centred on screen. A press
			// inside runs the primary action. A press elsewhere on the bar steps the choice: with
			// hitWidth 100, a press 60 pixels left of centre gives offset 60, above 50, so it
			// steps back.
			int hitWidth = labelWidth * UiMetrics.scale;
			if(primaryItem != null && main.canvas.isPointerIn(main.canvas.centerX - (hitWidth / 2), (top + height) - (((GameScreen.buttonHeight + ((15 * UiMetrics.scale))) - 4)), hitWidth, GameScreen.buttonHeight))
			{
				main.canvas.consumePointer();
				primaryItem.action.run();
				main.canvas.pointerPressed = false;
			} else
			if(main.canvas.isPointerIn(left + 1, (top + height) - (((GameScreen.buttonHeight + ((15 * UiMetrics.scale))) - 4)), width - 2, GameScreen.buttonHeight))
			{
				int offset = main.canvas.centerX - main.canvas.pointerX;
				if(offset > hitWidth / 2)
				{
					moveSelection(-1);
					prevPressTimer = 5;
				} else
				if(offset < -(hitWidth / 2))
				{
					moveSelection(1);
					nextPressTimer = 5;
				}
				main.canvas.pointerPressed = false;
			}
		}
		super.update();
	}

	static 
	{
		MultiME.classLoaded("xr");
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("xr");
	}

	/**
	 * Drops the shared spinner sprite, which must be set again before a spinner is painted.
	 */
	public static void staticSuperCleaningRoutine()
	{
		spinner = null;
	}
}
