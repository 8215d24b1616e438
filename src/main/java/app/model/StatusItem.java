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
