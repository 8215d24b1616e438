// Stand-in for an internal of ExoPlayer that the app/room/support/ArgRunnable and app/ads/AppCallbacks fragments call: the internal loop.
package com.google.android.exoplayer2;

/**
 * Own stand-in for the player's internal loop; PlaybackInfoUpdate is one playback info update it posts, e_2 turns
 * one time value into another.
 */
public final class ExoPlayerImplInternal {
    public interface e_2 {
        long a(long value);
    }

    /**
     * c operations it acknowledges; d with reason e when the position jumped; f with reason g
     * when play-when-ready changed; b the new playback info.
     */
    public static final class PlaybackInfoUpdate {
        public PlaybackInfo b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;
    }
}
