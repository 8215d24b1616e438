// Stand-in for an internal of ExoPlayer that the app/room/support/ArgRunnable fragment calls: the player.
package com.google.android.exoplayer2;

import java.util.ArrayList;
import java.util.List;

/**
 * Own stand-in for the player as the merged runnables update it: w pending acknowledgements, y (with
 * reason x) a pending position jump, z the pending play-when-ready reason, E the playback info, F
 * and G the masked window and position, l the playlist entries, B a value its listeners get. n0 gives a period's position and u0
 * applies new playback info.
 */
public abstract class ExoPlayerImpl {
    public int w;
    public int x;
    public boolean y;
    public int z;
    public PlaybackInfo E;
    public int F;
    public long G;
    public Object B;
    public final List<MediaSourceHolderSnapshot> l = new ArrayList<>();

    public abstract long n0(Timeline timeline, PlaybackInfo.Period period, long positionUs);

    public abstract void u0(PlaybackInfo info, int timelineChangeReason, int playWhenReadyChangeReason, boolean sourceUpdate, boolean positionJumped, int jumpReason, long positionUs, int oldWindow);

    /** A playlist entry and its timeline b. */
    public static final class MediaSourceHolderSnapshot {
        public Timeline b;
    }
}
