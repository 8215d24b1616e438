// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di/StatusListProvider fragment calls: the backend registry.
package app.core;

/**
 * Where the senders of stored items are looked up by name.
 */
public interface Registry {
}
