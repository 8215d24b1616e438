// Stand-in for an internal of the Play services measurement library that the app/analytics/AnalyticsEventSender fragment calls: the user-property task.
package bridge;

/**
 * Sets one user property through the bridge when run.
 */
public final class PropertyTask implements Runnable {
    private final MeasurementBridge bridge;
    private final String origin;
    private final String name;
    private final Object value;

    public PropertyTask(MeasurementBridge bridge, String origin, String name, Object value) {
        this.bridge = bridge;
        this.origin = origin;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        bridge.setUserProperty(origin, name, value);
    }
}
