package app.statussaver;

/**
 * Shows the status tabs again when a multi-select ends.
 */
public interface Showable {
    void show();
}
