// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di fragments implement: the critical-section guard.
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
