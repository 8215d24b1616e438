// Stand-in for an internal of the Google transport runtime (datatransport) that the library/version/WebViewSignalGenerator fragment calls: the scheduler configuration.
package transport;

import java.util.Set;

/**
 * Own stand-in for the transport scheduler's configuration: ConfigValue is the retry setting of one
 * priority, built through ConfigValue.builder(); Flag the conditions a job may wait for.
 */
public abstract class SchedulerConfig {
    public enum Flag {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }

    public abstract static class ConfigValue {
        public abstract long delta();

        public abstract long maxAllowedDelay();

        public abstract Set<Flag> flags();

        public static Builder builder() {
            return new AutoValue_SchedulerConfig_ConfigValue.Builder();
        }

        /** setDelta sets the delta, setMaxAllowedDelayOneDay the longest allowed delay of one day, build builds. */
        public abstract static class Builder {
            public abstract Builder setDelta(long delta);

            public abstract Builder setMaxAllowedDelayOneDay();

            public abstract ConfigValue build();
        }
    }
}
