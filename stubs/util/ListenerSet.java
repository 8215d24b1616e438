// Stand-in for an internal of ExoPlayer that the app/di fragments implement: the listener set's event.
package util;

/**
 * A set of listeners; an Event is invoked once on each of them.
 */
public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }
}
