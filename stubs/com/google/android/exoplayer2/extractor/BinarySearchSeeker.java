// Stand-in for an internal of ExoPlayer that the app/ads/AppCallbacks fragment calls: the binary-search seeker.
package com.google.android.exoplayer2.extractor;

/**
 * Own stand-in for the player's binary-search seeker: SeekTimestampConverter turns a time (microseconds) into the value
 * that the seek searches for.
 */
public final class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long a(long timeUs);
    }
}
