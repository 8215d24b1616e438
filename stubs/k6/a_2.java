// Stand-in for an internal of ExoPlayer that the app/ads/AppCallbacks fragment calls: the binary-search seeker.
package k6;

/**
 * Own stand-in for the player's binary-search seeker: d_2 turns a time (microseconds) into the value
 * that the seek searches for.
 */
public final class a_2 {
    public interface d_2 {
        long a(long timeUs);
    }
}
