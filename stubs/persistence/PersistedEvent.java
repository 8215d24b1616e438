// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di/EventBatchHandler fragment calls: a stored event.
package persistence;

import runtime.EventInternal;
import runtime.TransportContext;

/**
 * An event as the store keeps it: its row id, destination and the event.
 */
public interface PersistedEvent {
    long getId();

    TransportContext getTransportContext();

    EventInternal getEvent();
}
