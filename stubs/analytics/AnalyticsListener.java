// Stand-in for an internal of ExoPlayer that the app/di fragments implement: the analytics listener.
package analytics;

/**
 * Hears the player's analytics events.
 */
public interface AnalyticsListener {
    void onSeekProcessed();

    void onPlayerReleased();
}
