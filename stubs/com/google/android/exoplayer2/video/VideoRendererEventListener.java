// Stand-in for an internal of ExoPlayer that the app/room/support runnables call: the video renderer listener.
package com.google.android.exoplayer2.video;

/**
 * Own stand-in for the player's video renderer listener: m(name) reports a released decoder,
 * k(counters) that the renderer was disabled. EventDispatcher dispatches to listener b.
 */
public interface VideoRendererEventListener {
    void m(String decoderName);

    void k(Object counters);

    final class EventDispatcher {
        public final VideoRendererEventListener b;

        public EventDispatcher(VideoRendererEventListener listener) {
            this.b = listener;
        }
    }
}
