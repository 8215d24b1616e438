// Stand-in for an internal of ExoPlayer that the app/ads/AdCallbackAdapter fragment calls: an event interface.
package g7;

/**
 * Own stand-in for one of the player's event interfaces: a_2.c gets one value.
 */
public final class f0_2 {
    public interface a_2 {
        void c(Object value);
    }
}
