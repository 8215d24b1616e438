package player;

/**
 * A media player; EventListener hears its state changes.
 */
public interface Player {
    interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }
}
