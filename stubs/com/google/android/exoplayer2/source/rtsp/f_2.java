// Stand-in for the ExoPlayer RTSP object whose posted callback CallbackRunnable kind 2 runs (no RTSP stream is ever played).
package com.google.android.exoplayer2.source.rtsp;

public abstract class f_2 {
    /** The work the callback does on the target. */
    protected abstract void onCallback();

    public static void a(f_2 target) {
        target.onCallback();
    }
}
