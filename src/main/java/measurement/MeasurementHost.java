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
