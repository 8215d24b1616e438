// Stand-in for an internal of ExoPlayer that the app/room/support/ArgRunnable fragment calls: Assertions.
package com.google.android.exoplayer2.util;

/**
 * Own stand-in for the player's Assertions: checkState(expression) fails when expression is false.
 */
public final class Assertions {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
