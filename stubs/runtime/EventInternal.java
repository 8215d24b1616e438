// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di/EventBatchHandler fragment calls: one stored event.
package runtime;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One stored event: its name, payload and metadata.
 */
public final class EventInternal {
    public final String name;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventInternal(String name, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        this.metadata = Collections.unmodifiableMap(metadata);
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private final EventInternal event;
        private final Map<String, String> metadata;

        Builder(EventInternal event) {
            this.event = event;
            this.metadata = new HashMap<>(event.metadata);
        }

        public Builder addMetadata(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public EventInternal build() {
            return new EventInternal(event.name, event.payload, metadata);
        }
    }
}
