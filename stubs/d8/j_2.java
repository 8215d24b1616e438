// Stand-in for an internal of ExoPlayer that the app/ads fragments call: a set of event flags.
package d8;

/**
 * Own stand-in for the player's set of event flags: a holds the flags.
 */
public final class j_2 {
    public final int[] a;

    public j_2(int... flags) {
        this.a = flags;
    }
}
