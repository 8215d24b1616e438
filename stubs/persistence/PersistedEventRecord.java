// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di/EventBatchHandler fragment calls: a stored event's value class.
package persistence;

import runtime.EventInternal;
import runtime.TransportContext;

public final class PersistedEventRecord implements PersistedEvent {
    private final long id;
    private final TransportContext transportContext;
    private final EventInternal event;

    public PersistedEventRecord(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TransportContext getTransportContext() {
        return transportContext;
    }

    @Override
    public EventInternal getEvent() {
        return event;
    }
}
