// Stand-in for an internal of ExoPlayer that the app/di/PurchaseFailedObserver fragment calls: the playback info.
package player;

/**
 * The player's state as its listeners are told it.
 */
public final class PlaybackInfo {
    public final boolean playWhenReady;
    public final int playbackState;

    public PlaybackInfo(boolean playWhenReady, int playbackState) {
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
    }
}
