// Stand-in for an internal of Firebase Remote Config that the app/di/EventBatchHandler fragment calls: the throttled-fetch failure.
package remoteconfig;

/**
 * A fetch refused because fetches came too often.
 */
public final class FetchThrottledException extends Exception {
    public FetchThrottledException(String message) {
        super(message);
    }
}
