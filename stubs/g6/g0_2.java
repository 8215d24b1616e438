// Stand-in for an internal of ExoPlayer that the app/room/support and app/ads fragments call: the analytics listener.
package g6;

/**
 * Own stand-in for the player's analytics listener; a_2 is the time an event happened at. It hears
 * nothing unless it overrides f0, n0 or R (events without a value).
 */
public interface g0_2 {
    default void f0() {
    }

    default void n0() {
    }

    default void R() {
    }

    final class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
