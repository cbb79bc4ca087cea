package unnamed;

/**
 * Receives the text that the chat panel sends.
 */
public interface TextListener {

    void textEntered(String text);
}
