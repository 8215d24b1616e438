package analytics;

/**
 * Hears the player's analytics events.
 */
public interface AnalyticsListener {
    void onSeekProcessed();

    void onPlayerReleased();
}
