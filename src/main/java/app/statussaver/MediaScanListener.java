/*
 * Scan-completion callback that does nothing, shared as one instance for callers that need a
 * listener.
 */
package app.statussaver;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    public final void onScanCompleted(String path, Uri uri) {
    }
}
