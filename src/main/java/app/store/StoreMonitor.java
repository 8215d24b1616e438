package app.store;

/**
 * Keeps count of what the store had to drop.
 */
public interface StoreMonitor {
}
