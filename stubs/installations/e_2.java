// Stand-in for an internal of Firebase Installations that the app/room/support/ResultRunnable fragment calls: its lock and refresh.
package installations;

/**
 * Own stand-in for the installations library: m is its shared lock and c(forceRefresh) runs a
 * registration or refresh.
 */
public abstract class e_2 {
    public static final Object m = new Object();

    public abstract void c(boolean forceRefresh);
}
