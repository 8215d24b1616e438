// Stand-in for an internal of ExoPlayer that the app/room/support/CallbackRunnable fragment calls: the sample-stream wrapper.
package com.google.android.exoplayer2.source.hls;

/**
 * Own stand-in for the player's sample-stream wrapper as the merged runnables use it: U marks the
 * sample queues built, and w() goes on preparing.
 */
public abstract class HlsSampleStreamWrapper {
    public boolean U;

    public abstract void w();
}
