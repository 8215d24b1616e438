// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di EventBatchHandler and EventMetadataLoader fragments call: the uploader's stores.
package app.di;

import runtime.TransportContext;

/**
 * Sends stored events: eventStore tells what is pending, clientHealthMetricsStore counts what was
 * dropped.
 */
public final class Uploader {
    public final EventStore eventStore;
    public final ClientHealthMetricsStore clientHealthMetricsStore;

    public Uploader(EventStore eventStore, ClientHealthMetricsStore clientHealthMetricsStore) {
        this.eventStore = eventStore;
        this.clientHealthMetricsStore = clientHealthMetricsStore;
    }

    public interface EventStore {
        boolean hasPendingEventsFor(TransportContext context);
    }

    public interface ClientHealthMetricsStore {
        void resetClientMetrics();
    }
}
