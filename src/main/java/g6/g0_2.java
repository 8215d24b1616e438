package g6;

/**
 * Own stand-in for the player's analytics listener; a_2 is the time an event happened at.
 */
public interface g0_2 {
    final class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
