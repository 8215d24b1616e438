// Stand-in for the ExoPlayer RTSP listener type that PurchaseFailedObserver implements (no RTSP stream is ever played, so nothing calls it).
package com.google.android.exoplayer2.source.rtsp;

public final class b_2 {
    private b_2() {
    }

    public interface a_2 {
    }
}
