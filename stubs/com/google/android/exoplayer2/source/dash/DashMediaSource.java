// Stand-in for ExoPlayer's DashMediaSource: the type only (no DASH stream is ever played).
package com.google.android.exoplayer2.source.dash;

public final class DashMediaSource {
    private DashMediaSource() {
    }

    /** Re-reads the manifest; with no stream there is nothing to read. */
    public void processManifest(boolean scanForOtherUpdates) {
    }
}
