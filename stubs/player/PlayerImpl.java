// Stand-in for an internal of ExoPlayer that the app/di/PurchaseFailedObserver fragment calls: the player's default state.
package player;

/**
 * The player; a new one starts in DEFAULT_STATE (1, idle).
 */
public final class PlayerImpl {
    public static final int DEFAULT_STATE = 1;
}
