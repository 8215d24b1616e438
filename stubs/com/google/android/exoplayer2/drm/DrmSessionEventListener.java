// Stand-in for an internal of ExoPlayer that the app/room/support/TargetArgRunnable fragment calls: the DRM session listener.
package com.google.android.exoplayer2.drm;

/**
 * Own stand-in for the player's DRM session listener: W(windowIndex, mediaPeriodId) reports one
 * event for the entry EventDispatcher names.
 */
public interface DrmSessionEventListener {
    void W(int windowIndex, Object mediaPeriodId);

    final class EventDispatcher {
        public final int a;
        public final Object b;

        public EventDispatcher(int windowIndex, Object mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }
    }
}
