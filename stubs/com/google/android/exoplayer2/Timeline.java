// Stand-in for an internal of ExoPlayer that the app/room/support and app/ads fragments call: the timeline.
package com.google.android.exoplayer2;

/**
 * Own stand-in for the player's timeline: s() tells whether it is empty.
 */
public abstract class Timeline {
    public abstract boolean s();
}
