// Stand-in for a library result callback that the merged crypto/chacha20poly1305 key manager fragment implements.
package tasks;

/**
 * Receives a finished call's result.
 */
public interface ResultCallback {
    void onResult(Object result);
}
