// Stand-in for an internal of the Lottie library that the app/room/support/ResultRunnable fragment calls: a task listener.
package w3;

/**
 * Own stand-in for an animation task's listener.
 */
public interface e0_2 {
    void onResult(Object result);
}
