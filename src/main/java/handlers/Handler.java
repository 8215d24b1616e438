package handlers;

/**
 * Handles one subject.
 */
public interface Handler {
    void handle(Subject subject);
}
