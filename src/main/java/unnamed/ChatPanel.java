package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The in-game ChatPanel.
 */
public final class ChatPanel extends Panel
{
    /** The instance. */
    public static ChatPanel instance;

    /** The chat box. */
    public TextInput chatBox;

    /** Whether key input goes to the chat box. */

    public static boolean visible;

    /** The callback. */
    public TextListener callback;

    /** The last time. */
    long lastTime;

    /**
     * visible starts false. staticClinitSuperClone and staticSuperCleaningRoutine reset it the
     * same way.
     */
    static
    {
        MultiME.classLoaded("bbf");
        visible = false;
    }

    /**
     * Create a new ChatPanel.
     */
    protected ChatPanel()
    {
        super();

        // Create commands
        leftItem = new MenuItem(Texts.okLabel, new ResetFlagCommand(this));
        centerItem = new MenuItem(Texts.sendLabel, new ChatSendAction(this));
        rightItem = new MenuItem(Texts.cancelLabel, new ChatCancelAction(this));

        chatBox = new TextInput();
        chatBox.framed = false;
        chatBox.setFocused(true);
        // layout must run first so the width is set before x is centred. A 240-pixel screen gives
        // width 230 and x 5.
        layout();
        chatBox.x = (main.app.width -
                        chatBox.width) /
                2;
        // The chat box accepts at most 40 characters.
        chatBox.setMaxLength(40);
    }

    /**
     * Positions the chat box above the soft key bar.
     */
    public final void layout()
    {
        chatBox.y = main.app.fullHeight -
                main.app.softkeyHeight -
                (chatBox.height) -
                5;
        chatBox.width = main.app.width - 10;
    }

    /** The canvas makes key 5 fire too: here it is a digit for the box, and only fire sends. */
    public final void update()
    {
        if (main.app.lastKey != '5')
        {
            super.update();
        }
    }

    public final void tick(int key)
    {
        // Keys reach the box only while visible. An empty box hides the panel on every tick, so
        // clearing the text closes it.
        if (visible)
        {
            chatBox.keyPressed(key);
        }
        if (chatBox.getText().equals(""))
        {
            ChatPanel.visible = false;
        }
    }

    /**
     * Gets the single instance of ChatPanel.
     * 
     * @return single instance of ChatPanel
     */
    public static ChatPanel getInstance()
    {
        if (instance == null)
        {
            instance = new ChatPanel();
        }
        return instance;
    }

    /**
     * Open.
     * 
     * @param fkey
     *            the fkey
     * @param cb
     *            the cb
     */
    public final void open(int fkey, TextListener cb)
    {
        // Ignored while another dialog is active. The key goes to the box first, and the panel
        // opens and keeps the callback only if text results.
        if (main.app.activeDialog != null)
        {
            return;
        }
        chatBox.keyPressed(fkey);
        if (!chatBox.getText().equals(""))
        {
            callback = cb;
            ChatPanel.visible = true;
        }
    }

    public final void onHide()
    {
        // The box is cleared before the base class handles the hide.
        chatBox.reset();
        super.onHide();
    }

    public final void paint(Graphics g)
    {
        super.paint(g);
        chatBox.paint(g);
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("bbf");
        visible = false;
    }

    public static void staticSuperCleaningRoutine()
    {
        instance = null;
        visible = false;
    }
}
