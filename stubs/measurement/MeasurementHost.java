// Stand-in for an internal of the Play services measurement library that the app/analytics/AnalyticsEventSender fragment calls: the service.
package measurement;

/**
 * The measurement service as its event sender sees it: whether it is on, and the log it writes to.
 */
public interface MeasurementHost {
    boolean isEnabled();

    Logger getLogger();

    interface Logger {
        String getTag();
    }
}
