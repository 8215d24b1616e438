// Stand-in for Play services' task completion source as the app/room/support/ArgRunnable fragment calls it.
package tasks;

/**
 * Own stand-in for a task completion source: b sets the result, a the failure.
 */
public interface j_2 {
    void b(Object result);

    void a(Exception failure);
}
