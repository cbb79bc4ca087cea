package unnamed;

/**
 * A command run by a menu entry, a soft key or a dialog choice.
 */
public interface Action {

    void run();
}
