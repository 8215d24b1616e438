package app.store;

import app.model.StatusItem;

/**
 * The store of items waiting to be sent: loadActiveItems gives every destination that has some.
 */
public interface FileStore {
    Iterable<StatusItem> loadActiveItems();
}
