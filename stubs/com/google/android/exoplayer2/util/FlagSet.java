// Stand-in for an internal of ExoPlayer that the app/ads fragments call: a set of event flags.
package com.google.android.exoplayer2.util;

/**
 * Own stand-in for the player's set of event flags: a holds the flags.
 */
public final class FlagSet {
    public final int[] a;

    public FlagSet(int... flags) {
        this.a = flags;
    }
}
