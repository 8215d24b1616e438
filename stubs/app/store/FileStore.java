// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di fragments call: the event store.
package app.store;

import app.model.StatusItem;

/**
 * The store of items waiting to be sent: loadActiveItems gives every destination that has some.
 */
public interface FileStore {
    Iterable<StatusItem> loadActiveItems();
}
