// Stand-in for an internal of the Play services measurement library that the app/analytics/AnalyticsEventSender fragment calls: the bridge to the service.
package bridge;

import android.os.Bundle;

/**
 * Hands analytics work to the measurement service, one task at a time on the caller's thread. The
 * service is outside this app, so whoever holds the bridge receives the events and properties.
 */
public abstract class MeasurementBridge {
    public void execute(Runnable task) {
        task.run();
    }

    public abstract void logEvent(String origin, String name, Bundle params, boolean fromApp);

    public abstract void setUserProperty(String origin, String name, Object value);
}
