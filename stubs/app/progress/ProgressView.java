// Stand-in for an unidentified library progress view and listener that the merged app/di/ScreenCallback fragment implements.
package app.progress;

/**
 * Shows a progress fraction; update takes the new value.
 */
public interface ProgressView {
    void update(float value);

    /** Told each new progress value. */
    interface Listener {
        void onProgressChanged(float value);
    }
}
