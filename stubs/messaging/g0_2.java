// Stand-in for an internal of Firebase Cloud Messaging that the app/ads/CallbackRouter fragment calls: the service binder's constant.
package messaging;

/**
 * Own stand-in for the messaging library's service binder: u is the constant that its bind callback
 * reads.
 */
public final class g0_2 {
    public static int u = 0;
}
