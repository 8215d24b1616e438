/*
 * Checks that AnalyticsEventSender forwards events and user properties to a MeasurementBridge. It
 * also checks that isLoggable is true only for a MeasurementHost that is enabled and whose logger
 * tag allows debug logging.
 */
package app.analytics;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.util.Log;

import bridge.MeasurementBridge;
import measurement.MeasurementHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventSenderTest {
    @Test
    public void eventsAndPropertiesGoThroughTheBridge() {
        List<String> sent = new ArrayList<>();
        AnalyticsEventSender sender = new AnalyticsEventSender(new MeasurementBridge() {
            @Override public void logEvent(String origin, String name, Bundle params, boolean fromApp) {
                // fromApp is recorded too, and the expected true shows that sendEvent passed it as
                // true.
                sent.add(origin + " " + name + " " + params.getString("k") + " " + fromApp);
            }
            @Override public void setUserProperty(String origin, String name, Object value) {
                sent.add(origin + " " + name + "=" + value);
            }
        });
        Bundle params = new Bundle();
        params.putString("k", "v");
        sender.sendEvent("app", "share", params);
        sender.sendProperty("app", "plan", 3);
        assertEquals(List.of("app share v true", "app plan=3"), sent);
        // isLoggable needs a MeasurementHost; with a plain bridge it throws ClassCastException.
        assertThrows(ClassCastException.class, sender::isLoggable);
    }

    @Test
    public void loggableOnlyWhenEnabledAndDebugLogged() {
        // Held in an array so that the anonymous host reads a value the test changes between
        // checks.
        boolean[] enabled = {false};
        AnalyticsEventSender sender = new AnalyticsEventSender(new MeasurementHost() {
            @Override public boolean isEnabled() { return enabled[0]; }
            @Override public Logger getLogger() { return () -> "FA"; }
        });
        ShadowLog.setLoggable("FA", Log.DEBUG);
        assertFalse(sender.isLoggable());
        enabled[0] = true;
        assertTrue(sender.isLoggable());
        // Raising the tag's level to INFO turns the result false again, even though the host is
        // enabled.
        ShadowLog.setLoggable("FA", Log.INFO);
        assertFalse(sender.isLoggable());
    }
}
