package d6;

/**
 * Own stand-in for the transport runtime's clock: a() gives the time in milliseconds.
 */
public interface a_2 {
    long a();
}
