// Stand-in for an internal of ExoPlayer that the app/room/support runnables call: the video renderer listener.
package e8;

/**
 * Own stand-in for the player's video renderer listener: m(name) reports a released decoder,
 * k(counters) that the renderer was disabled. a_2 dispatches to listener b.
 */
public interface s_2 {
    void m(String decoderName);

    void k(Object counters);

    final class a_2 {
        public final s_2 b;

        public a_2(s_2 listener) {
            this.b = listener;
        }
    }
}
