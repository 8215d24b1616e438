// Stand-in for an internal of ExoPlayer that the app/room/support/ArgRunnable fragment calls: Assertions.
package da;

/**
 * Own stand-in for the player's Assertions: f(expression) fails when expression is false.
 */
public final class b0_2 {
    public static void f(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
