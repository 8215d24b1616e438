// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di/PurchaseFailedObserver fragment calls: one store operation.
package persistence;

/**
 * One operation on the event store, run as a critical section.
 */
public interface StoreOperation {
    Object perform();
}
