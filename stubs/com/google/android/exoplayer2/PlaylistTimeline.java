// Stand-in for an internal of ExoPlayer that the app/room/support/ArgRunnable fragment calls: the playlist timeline.
package com.google.android.exoplayer2;

/**
 * Own stand-in for the player's playlist timeline: B holds the timeline of each playlist entry.
 */
public final class PlaylistTimeline extends Timeline {
    public final Timeline[] B;

    public PlaylistTimeline(Timeline... timelines) {
        this.B = timelines;
    }

    @Override
    public boolean s() {
        return B.length == 0;
    }
}
