// Stand-in for an internal of ExoPlayer that the app/room/support, app/ads and app/di fragments call: the playback info.
package com.google.android.exoplayer2;

/**
 * Own stand-in for the player's playback info: a is the timeline, b the playing period, d the
 * requested position and s the current position (microseconds); n the playback parameters and i the
 * track selection, whose d is the tracks; playWhenReady and playbackState the state its listeners
 * are told.
 */
public final class PlaybackInfo {
    public final Timeline a;
    public final Period b;
    public final long d;
    public final long s;
    public Object n;
    public TrackSelectorResult i;
    public final boolean playWhenReady;
    public final int playbackState;

    public PlaybackInfo(Timeline timeline, Period period, long requestedPositionUs, long positionUs) {
        this(timeline, period, requestedPositionUs, positionUs, false, Player.STATE_IDLE);
    }

    public PlaybackInfo(boolean playWhenReady, int playbackState) {
        this(null, null, 0, 0, playWhenReady, playbackState);
    }

    private PlaybackInfo(Timeline timeline, Period period, long requestedPositionUs, long positionUs, boolean playWhenReady, int playbackState) {
        this.a = timeline;
        this.b = period;
        this.d = requestedPositionUs;
        this.s = positionUs;
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
    }

    /** A track selection; d is its tracks. */
    public static final class TrackSelectorResult {
        public final Object d;

        public TrackSelectorResult(Object tracks) {
            this.d = tracks;
        }
    }

    /** A period of the timeline; a() tells whether it is an ad. */
    public interface Period {
        boolean a();
    }
}
