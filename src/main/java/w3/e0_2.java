package w3;

/**
 * Own stand-in for an animation task's listener.
 */
public interface e0_2 {
    void onResult(Object result);
}
