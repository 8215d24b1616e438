// Stand-in for an internal of the Play services measurement library that the app/analytics/AnalyticsEventSender fragment calls: the log-event task.
package bridge;

import android.os.Bundle;

/**
 * Logs one event through the bridge when run.
 */
public final class EventTask implements Runnable {
    private final MeasurementBridge bridge;
    private final String origin;
    private final String name;
    private final Bundle params;
    private final boolean fromApp;

    public EventTask(MeasurementBridge bridge, String origin, String name, Bundle params, boolean fromApp) {
        this.bridge = bridge;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.fromApp = fromApp;
    }

    @Override
    public void run() {
        bridge.logEvent(origin, name, params, fromApp);
    }
}
