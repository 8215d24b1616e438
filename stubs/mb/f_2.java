// Stand-in for an unidentified library type that the app/room/support/CallbackRunnable fragment switches on.
package mb;

/**
 * Own stand-in for the library object that CallbackRunnable kind 3 switches on with t(true).
 */
public interface f_2 {
    void t(boolean enabled);
}
