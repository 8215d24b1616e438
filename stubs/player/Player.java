// Stand-in for an internal of ExoPlayer that the app/di/PurchaseFailedObserver fragment calls: the player's event listener.
package player;

/**
 * A media player; EventListener hears its state changes.
 */
public interface Player {
    interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }
}
