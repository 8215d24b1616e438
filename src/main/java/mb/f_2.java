package mb;

/**
 * Own stand-in for the library object that CallbackRunnable kind 3 switches on with t(true).
 */
public interface f_2 {
    void t(boolean enabled);
}
