// Stand-in for an internal of ExoPlayer that the app/room/support/CallbackRunnable fragment calls: the sample-stream wrapper.
package l7;

/**
 * Own stand-in for the player's sample-stream wrapper as the merged runnables use it: U marks the
 * sample queues built, and w() goes on preparing.
 */
public abstract class p_2 {
    public boolean U;

    public abstract void w();
}
