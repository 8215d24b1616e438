/*
 * Holds one target, a MeasurementBridge or a MeasurementHost depending on the constructor used,
 * and casts it on each call. The send methods wrap their arguments in a task for the bridge's
 * execute, and isLoggable queries the host.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import measurement.MeasurementHost;

import java.util.Objects;

import bridge.EventTask;
import bridge.MeasurementBridge;
import bridge.PropertyTask;

public final class AnalyticsEventSender {
    public final Object target;

    public AnalyticsEventSender(MeasurementBridge bridge) {
        this.target = bridge;
    }

    public AnalyticsEventSender(MeasurementHost host) {
        this.target = host;
    }

    /**
     * Needs a bridge target. A host target makes the cast throw, and a null target makes
     * requireNonNull throw.
     */
    public final void sendEvent(String origin, String name, Bundle params) {
        MeasurementBridge bridge = (MeasurementBridge) target;
        Objects.requireNonNull(bridge);
        bridge.execute(new EventTask(bridge, origin, name, params, true));
    }

    public final void sendProperty(String origin, String name, Object value) {
        MeasurementBridge bridge = (MeasurementBridge) target;
        Objects.requireNonNull(bridge);
        bridge.execute(new PropertyTask(bridge, origin, name, value));
    }

    /**
     * Needs a host target. Returns true only when the host is enabled and the platform log is at
     * DEBUG for the tag of the host's logger.
     */
    public final boolean isLoggable() {
        return ((MeasurementHost) target).isEnabled() && Log.isLoggable(((MeasurementHost) target).getLogger().getTag(), Log.DEBUG);
    }
}
