// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di/StatusListProvider fragment calls: the client health metrics store.
package app.store;

/**
 * Keeps count of what the store had to drop.
 */
public interface StoreMonitor {
}
