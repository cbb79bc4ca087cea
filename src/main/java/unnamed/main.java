package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import multime.MultiME;

/**
 * The MIDlet that the phone starts. It builds the running game, reads the server's address from
 * the settings (server.host, server.port and server.name, as application properties or system
 * properties; this machine by default), connects and shows the game grid.
 */
public final class main extends MIDlet {

    public static Engine game;
    public static Engine canvas;
    public static Engine instance;
    public static Engine app;
    public static Session session;
    public static ServerAddress server;

    static {
        MultiME.classLoaded("main");
    }

    protected final void startApp() {
        if (game != null) {
            return;
        }
        game = canvas = instance = app = new Engine(Display.getDisplay(this));
        session = new Session();
        game.player = session.player;
        game.world = new World();
        server = new ServerAddress();
        server.host = setting("server.host", "localhost");
        server.port = setting("server.port", "5000");
        server.name = setting("server.name", "local");
        session.start();
        TablePacketHandler.register();
        Connection.getInstance().connect(server);
        game.display.setCurrent(game.canvas);
        GameMenu.getInstance().show();
        new Thread(game).start();
    }

    private String setting(String key, String fallback) {
        String value = getAppProperty(key);
        if (value == null) {
            value = System.getProperty(key);
        }
        return value != null ? value : fallback;
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
        game.running = false;
        session.running = false;
    }
}
