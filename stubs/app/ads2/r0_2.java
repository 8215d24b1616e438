// Stand-in for an internal of ExoPlayer that the app/room/support/ArgRunnable and app/ads/AppCallbacks fragments call: the internal loop.
package app.ads2;

/**
 * Own stand-in for the player's internal loop; d_2 is one playback info update it posts, e_2 turns
 * one time value into another.
 */
public final class r0_2 {
    public interface e_2 {
        long a(long value);
    }

    /**
     * c operations it acknowledges; d with reason e when the position jumped; f with reason g
     * when play-when-ready changed; b the new playback info.
     */
    public static final class d_2 {
        public m1_2 b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;
    }
}
