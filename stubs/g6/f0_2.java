// Stand-in for an internal of ExoPlayer that the app/room/support/ResultRunnable fragment calls: the analytics collector.
package g6;

/**
 * Own stand-in for the player's analytics collector: m0() gives the current event time, s0 sends an
 * event to every listener and y holds the listeners.
 */
public abstract class f0_2 {
    public final Listeners y;

    public f0_2(Listeners listeners) {
        this.y = listeners;
    }

    public abstract g0_2.a_2 m0();

    public abstract void s0(g0_2.a_2 eventTime, int eventId, Object event);

    /** The collector's listeners; c() releases them. */
    public interface Listeners {
        void c();
    }
}
