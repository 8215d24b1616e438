// Stand-in for an internal of ExoPlayer that the app/ads fragments call: the listener set's events.
package d8;

/**
 * Own stand-in for the player's listener set: a_2 is an event that c runs on one listener, b_2 the
 * step that a runs on one listener after an iteration, with the flags of the events sent in it.
 */
public final class o_2 {
    public interface a_2<T> {
        void c(T listener);
    }

    public interface b_2<T> {
        void a(T listener, j_2 flags);
    }
}
