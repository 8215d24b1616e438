package app.statussaver;

/**
 * Hides the status tabs while a multi-select is running.
 */
public interface HideTabLayoutHelper {
    void hide();
}
