// Stand-in for an internal of ExoPlayer that the app/room/support/ResultRunnable fragment calls: an analytics event.
package b6;

/**
 * Own stand-in for the merged event of the player's analytics: the event time and which event
 * (3 = player released).
 */
public final class o_2 {
    public final Object a;
    public final int b;

    public o_2(Object eventTime, int kind) {
        this.a = eventTime;
        this.b = kind;
    }
}
