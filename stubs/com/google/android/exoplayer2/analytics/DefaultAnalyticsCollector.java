// Stand-in for an internal of ExoPlayer that the app/room/support/ResultRunnable fragment calls: the analytics collector.
package com.google.android.exoplayer2.analytics;


/**
 * Own stand-in for the player's analytics collector: m0() gives the current event time, s0 sends an
 * event to every listener and y holds the listeners.
 */
public abstract class DefaultAnalyticsCollector {
    public final Listeners y;

    public DefaultAnalyticsCollector(Listeners listeners) {
        this.y = listeners;
    }

    public abstract AnalyticsListener.EventTime m0();

    public abstract void s0(AnalyticsListener.EventTime eventTime, int eventId, Object event);

    /** The collector's listeners; c() releases them. */
    public interface Listeners {
        void c();
    }
}
