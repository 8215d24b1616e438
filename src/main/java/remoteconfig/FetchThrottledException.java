package remoteconfig;

/**
 * A fetch refused because fetches came too often.
 */
public final class FetchThrottledException extends Exception {
    public FetchThrottledException(String message) {
        super(message);
    }
}
