// Stand-in for an internal of ExoPlayer that the app/ads fragments call: the listener set's events.
package com.google.android.exoplayer2.util;


/**
 * Own stand-in for the player's listener set: Event is an event that c runs on one listener, IterationFinishedEvent the
 * step that a runs on one listener after an iteration, with the flags of the events sent in it.
 */
public final class ListenerSet {
    public interface Event<T> {
        void c(T listener);
    }

    public interface IterationFinishedEvent<T> {
        void a(T listener, FlagSet flags);
    }
}
