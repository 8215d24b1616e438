// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di/EventBatchHandler fragment calls: the priorities.
package transport;

/**
 * How urgently stored events are sent.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
