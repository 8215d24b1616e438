// Stand-in for an internal of ExoPlayer that the app/ads fragments call: the player's listener and events.
package app.ads2;

import d8.j_2;

/**
 * Own stand-in for the player's interface: b_2 is its listener, which hears nothing unless it
 * overrides a call (E gets the events of one iteration; N, U and x each get one value of the player;
 * R gets none), and c_2 the events of one iteration, a their flags.
 */
public final class o1_2 {
    public interface b_2 {
        default void E(c_2 events) {
        }

        default void N(Object value) {
        }

        default void R() {
        }

        default void U(Object value) {
        }

        default void x(Object value) {
        }
    }

    public static final class c_2 {
        public final j_2 a;

        public c_2(j_2 flags) {
            this.a = flags;
        }
    }
}
