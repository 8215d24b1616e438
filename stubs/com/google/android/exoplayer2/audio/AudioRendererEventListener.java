// Stand-in for an internal of ExoPlayer that the app/room/support runnables call: the audio renderer listener.
package com.google.android.exoplayer2.audio;

/**
 * Own stand-in for the player's audio renderer listener: A reports an audio error, b0 that the
 * renderer was disabled with its counters. EventDispatcher dispatches to listener b.
 */
public interface AudioRendererEventListener {
    void A(Exception error);

    void b0(Object counters);

    final class EventDispatcher {
        public final AudioRendererEventListener b;

        public EventDispatcher(AudioRendererEventListener listener) {
            this.b = listener;
        }
    }
}
