package persistence;

/**
 * One operation on the event store, run as a critical section.
 */
public interface StoreOperation {
    Object perform();
}
