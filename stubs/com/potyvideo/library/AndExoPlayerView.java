// Stand-in for AndExoPlayer's AndExoPlayerView: a FrameLayout that takes a source and play/pause/mute/seek calls and keeps the player state; video is not rendered.
package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

public class AndExoPlayerView extends FrameLayout {
    private final PlayerView playerView;
    private final ViewPlayer player = new ViewPlayer();
    private String source;

    public AndExoPlayerView(Context context) {
        this(context, null);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new PlayerView(context);
        playerView.setPlayer(player);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    public String getSource() {
        return source;
    }

    /** A new source starts from the beginning and plays once ready, as the library does. */
    public void setSource(String source) {
        this.source = source;
        player.stop();
        player.prepare();
        player.play();
    }

    public void startPlayer() {
        player.play();
    }

    public void pausePlayer() {
        player.pause();
    }

    public void stopPlayer() {
        player.stop();
    }

    public void releasePlayer() {
        player.release();
    }

    public void mutePlayer() {
        player.setVolume(0f);
    }

    public void unMutePlayer() {
        player.setVolume(1f);
    }

    public boolean isMute() {
        return player.getVolume() == 0f;
    }

    /** Takes the source and starts it, as setSource does. */
    public void setup(String source) {
        setSource(source);
    }

    public void onResume() {
        player.play();
    }

    public void onPause() {
        player.pause();
    }

    public float getVolume() {
        return player.getVolume();
    }

    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    /** The player behind the view: it keeps state and position; with nothing decoded the duration stays unknown. */
    static final class ViewPlayer implements Player {
        private int state = STATE_IDLE;
        private boolean playWhenReady;
        private long positionMs;
        private float volume = 1f;

        @Override
        public int getPlaybackState() {
            return state;
        }

        @Override
        public boolean isPlaying() {
            return playWhenReady && state == STATE_READY;
        }

        @Override
        public void play() {
            playWhenReady = true;
        }

        @Override
        public void pause() {
            playWhenReady = false;
        }

        /**
         * Goes straight to READY with nothing loaded; ExoPlayer's prepare passes through BUFFERING
         * and reaches READY only once media can play.
         */
        @Override
        public void prepare() {
            if (state == STATE_IDLE || state == STATE_ENDED) {
                state = STATE_READY;
            }
        }

        @Override
        public void stop() {
            state = STATE_IDLE;
            positionMs = 0;
        }

        /**
         * Leaves the player usable, so prepare and play work again afterwards, whereas a released
         * ExoPlayer must not be used.
         */
        @Override
        public void release() {
            stop();
            playWhenReady = false;
        }

        @Override
        public void seekTo(long positionMs) {
            this.positionMs = Math.max(0, positionMs);
        }

        @Override
        public long getCurrentPosition() {
            return positionMs;
        }

        @Override
        public long getDuration() {
            return C.TIME_UNSET;
        }

        /**
         * Stores any value as given; ExoPlayer clamps the volume to the range 0 to 1.
         */
        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }

        @Override
        public float getVolume() {
            return volume;
        }
    }
}
