// Stand-in for ExoPlayer's Player interface: the playback state and controls the app reads and calls, and the listener and
// events that the app/ads and app/di fragments call.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.FlagSet;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int getPlaybackState();

    boolean isPlaying();

    void play();

    void pause();

    void prepare();

    void stop();

    void release();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    void setVolume(float volume);

    float getVolume();

    /** Hears the player's state changes. */
    interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }

    /**
     * Hears the player; it hears nothing unless it overrides a call (E gets the events of one
     * iteration; N, U and x each get one value of the player; R gets none).
     */
    interface Listener {
        default void E(Events events) {
        }

        default void N(Object value) {
        }

        default void R() {
        }

        default void U(Object value) {
        }

        default void x(Object value) {
        }
    }

    /** The events of one iteration; a holds their flags. */
    final class Events {
        public final FlagSet a;

        public Events(FlagSet flags) {
            this.a = flags;
        }
    }
}
