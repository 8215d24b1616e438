// Stand-in for an internal of the Google transport runtime (datatransport) that the library/version/WebViewSignalGenerator fragment calls: one retry setting and its builder.
package transport;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

/**
 * Own stand-in for the value class of one retry setting, and Builder its builder.
 */
public final class AutoValue_SchedulerConfig_ConfigValue extends SchedulerConfig.ConfigValue {
    private final long delta;
    private final long maxAllowedDelay;
    private final Set<SchedulerConfig.Flag> flags;

    /**
     * This stub defines no equals, hashCode or toString, so two values with the same delta, delay
     * and flags compare equal only when they are the same object, unlike AutoValue classes, which
     * compare by field values.
     */
    AutoValue_SchedulerConfig_ConfigValue(long delta, long maxAllowedDelay, Set<SchedulerConfig.Flag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public long delta() {
        return delta;
    }

    @Override
    public long maxAllowedDelay() {
        return maxAllowedDelay;
    }

    @Override
    public Set<SchedulerConfig.Flag> flags() {
        return flags;
    }

    public static final class Builder extends SchedulerConfig.ConfigValue.Builder {
        public Long delta;
        public Long maxAllowedDelay;
        public Set flags = Collections.emptySet();

        @Override
        public SchedulerConfig.ConfigValue.Builder setDelta(long delta) {
            this.delta = delta;
            return this;
        }

        @Override
        public SchedulerConfig.ConfigValue.Builder setMaxAllowedDelayOneDay() {
            this.maxAllowedDelay = 86400000L;
            return this;
        }

        @Override
        public SchedulerConfig.ConfigValue build() {
            Objects.requireNonNull(delta, "Missing required properties: delta");
            Objects.requireNonNull(maxAllowedDelay, "Missing required properties: maxAllowedDelay");
            return new AutoValue_SchedulerConfig_ConfigValue(delta, maxAllowedDelay, flags);
        }
    }
}
