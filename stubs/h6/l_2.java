// Stand-in for an internal of ExoPlayer that the app/room/support runnables call: the audio renderer listener.
package h6;

/**
 * Own stand-in for the player's audio renderer listener: A reports an audio error, b0 that the
 * renderer was disabled with its counters. a_2 dispatches to listener b.
 */
public interface l_2 {
    void A(Exception error);

    void b0(Object counters);

    final class a_2 {
        public final l_2 b;

        public a_2(l_2 listener) {
            this.b = listener;
        }
    }
}
