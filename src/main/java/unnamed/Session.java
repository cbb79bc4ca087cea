package unnamed;

import java.io.IOException;

import multime.MultiME;

/**
 * The player's session: the player, the purchase waiting for the server, and the queue that
 * dispatches received packets once connected.
 */
public final class Session {

    public boolean running;
    public boolean connected;
    public Avatar player = new Avatar();
    public ItemDef pendingPurchase;
    private PacketQueueThread queue;

    static {
        MultiME.classLoaded("Session");
    }

    /** Starts the queue thread. */
    public final void start() {
        running = true;
        queue = new PacketQueueThread(this);
        new Thread(queue).start();
    }

    public final void receive(Packet packet) {
        queue.enqueue(packet);
    }

    /**
     * Hands a packet to the handler registered at this time, under the lock of the game loop's tick
     * and paint; with none it is dropped.
     */
    static void dispatch(Session session, Packet packet) throws IOException {
        PacketHandler handler = Connection.getInstance().handler;
        if (handler != null) {
            synchronized (main.game) {
                handler.dispatch(packet);
            }
        }
    }
}
