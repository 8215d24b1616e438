// Stand-in for an unidentified library type that a kind of the merged app/di/ScreenCallback fragment calls (nothing in the app makes one).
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
