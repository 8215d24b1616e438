// Stand-in for an internal of the Google transport runtime (datatransport) that the library/version/WebViewSignalGenerator fragment calls: the scheduler configuration's value class.
package transport;

import java.util.Map;

/**
 * Own stand-in for the scheduler configuration's value class: the clock and the retry setting of
 * each priority.
 */
public final class AutoValue_SchedulerConfig extends SchedulerConfig {
    public final Clock clock;
    public final Map<Priority, SchedulerConfig.ConfigValue> values;

    public AutoValue_SchedulerConfig(Clock clock, Map<Priority, SchedulerConfig.ConfigValue> values) {
        this.clock = clock;
        this.values = values;
    }
}
