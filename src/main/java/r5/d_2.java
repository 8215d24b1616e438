package r5;

/**
 * Own stand-in for the transport priorities.
 */
public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
