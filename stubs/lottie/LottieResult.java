// Stand-in for an internal of the Lottie library that the app/room/support/ResultRunnable fragment calls: a task result.
package lottie;

/**
 * Own stand-in for an animation task's result: value is the value, or null with exception the failure.
 */
public final class LottieResult {
    public final Object value;
    public final Throwable exception;

    public LottieResult(Object value, Throwable failure) {
        this.value = value;
        this.exception = failure;
    }
}
