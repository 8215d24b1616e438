// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di fragments call: the synchronization guard.
package app.sync;

/**
 * Runs an Action so that no other guarded action runs at the same time, and gives its result.
 */
public interface AccessGuard {
    Object runGuarded(Action action);

    interface Action {
        Object notifyItemsChanged();
    }
}
