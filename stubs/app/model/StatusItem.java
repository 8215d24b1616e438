// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di fragments call: one destination (backend and priority).
package app.model;

/**
 * One destination whose stored items are scheduled for upload: its backend name and priority.
 */
public final class StatusItem {
    public final String backendName;
    public final int priority;

    public StatusItem(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
