package synchronization;

/**
 * Runs critical sections one at a time.
 */
public interface SynchronizationGuard {
    /** Work run under the guard; execute gives its result. */
    interface CriticalSection {
        Object execute();
    }
}
