// Stand-in for an internal of the Lottie library that the app/room/support/ResultRunnable fragment calls: a task result.
package w3;

/**
 * Own stand-in for an animation task's result: a is the value, or null with b the failure.
 */
public final class h0_2 {
    public final Object a;
    public final Throwable b;

    public h0_2(Object value, Throwable failure) {
        this.a = value;
        this.b = failure;
    }
}
