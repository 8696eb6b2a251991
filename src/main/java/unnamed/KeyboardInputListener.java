package unnamed;

/**
 * What KeyboardInputView reports while the user types: the text so far, a deletion, and the text
 * submitted with the keyboard's Done key.
 */
public interface KeyboardInputListener {
    /**
     * sendText and submitText both get the full text; only submitText marks it finished.
     */
    void sendText(String text);

    void removeLast();

    void submitText(String text);
}
