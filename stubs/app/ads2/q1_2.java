// Stand-in for an internal of ExoPlayer that the app/room/support/ArgRunnable fragment calls: the playlist timeline.
package app.ads2;

/**
 * Own stand-in for the player's playlist timeline: B holds the timeline of each playlist entry.
 */
public final class q1_2 extends b2_2 {
    public final b2_2[] B;

    public q1_2(b2_2... timelines) {
        this.B = timelines;
    }

    @Override
    public boolean s() {
        return B.length == 0;
    }
}
