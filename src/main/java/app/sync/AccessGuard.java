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
