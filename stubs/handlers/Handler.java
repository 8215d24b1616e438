// Stand-in for an unidentified library interface that the crypto/fallback/ThrowingHandler fragment implements.
package handlers;

/**
 * Handles one subject.
 */
public interface Handler {
    void handle(Subject subject);
}
