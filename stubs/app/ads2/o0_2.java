// Stand-in for an internal of ExoPlayer that the app/room/support/ArgRunnable fragment calls: the player.
package app.ads2;

import java.util.ArrayList;
import java.util.List;

/**
 * Own stand-in for the player as the merged runnables update it: w pending acknowledgements, y (with
 * reason x) a pending position jump, z the pending play-when-ready reason, E the playback info, F
 * and G the masked window and position, l the playlist entries, B a value its listeners get. n0 gives a period's position and u0
 * applies new playback info.
 */
public abstract class o0_2 {
    public int w;
    public int x;
    public boolean y;
    public int z;
    public m1_2 E;
    public int F;
    public long G;
    public Object B;
    public final List<a_2> l = new ArrayList<>();

    public abstract long n0(b2_2 timeline, m1_2.Period period, long positionUs);

    public abstract void u0(m1_2 info, int timelineChangeReason, int playWhenReadyChangeReason, boolean sourceUpdate, boolean positionJumped, int jumpReason, long positionUs, int oldWindow);

    /** A playlist entry and its timeline b. */
    public static final class a_2 {
        public b2_2 b;
    }
}
