package app.progress;

/**
 * A screen with one progress indicator.
 */
public class ProgressScreen {
    public final ProgressView progressIndicator;

    public ProgressScreen(ProgressView progressIndicator) {
        this.progressIndicator = progressIndicator;
    }
}
