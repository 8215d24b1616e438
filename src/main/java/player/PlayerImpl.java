package player;

/**
 * The player; a new one starts in DEFAULT_STATE (1, idle).
 */
public final class PlayerImpl {
    public static final int DEFAULT_STATE = 1;
}
