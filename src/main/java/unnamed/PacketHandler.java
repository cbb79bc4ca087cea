package unnamed;

/**
 * Receives the packets that the connection reads, one at a time, oldest first.
 */
public interface PacketHandler {

    void dispatch(Packet packet);
}
