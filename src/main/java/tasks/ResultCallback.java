package tasks;

/**
 * Receives a finished call's result.
 */
public interface ResultCallback {
    void onResult(Object result);
}
