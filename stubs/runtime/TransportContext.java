// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di/EventBatchHandler fragment calls: an event's destination.
package runtime;

import transport.Priority;

/**
 * Where events go: a backend and the priority they are sent with.
 */
public final class TransportContext {
    public final String backendName;
    private final Priority priority;

    public TransportContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public Priority getPriority() {
        return priority;
    }

    public TransportContext withPriority(Priority priority) {
        return new TransportContext(backendName, priority);
    }
}
