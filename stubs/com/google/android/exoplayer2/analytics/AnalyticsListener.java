// Stand-in for an internal of ExoPlayer that the app/room/support, app/ads and app/di fragments call: the analytics listener.
package com.google.android.exoplayer2.analytics;

/**
 * Own stand-in for the player's analytics listener; EventTime is the time an event happened at. It
 * hears nothing unless it overrides onSeekProcessed, onPlayerReleased, f0, n0 or R (events without a
 * value).
 */
public interface AnalyticsListener {
    default void onSeekProcessed() {
    }

    default void onPlayerReleased() {
    }

    default void f0() {
    }

    default void n0() {
    }

    default void R() {
    }

    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
