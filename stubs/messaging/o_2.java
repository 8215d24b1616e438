// Stand-in for an internal of Firebase Cloud Messaging that the app/room/support/ArgRunnable fragment calls: a blocking download.
package messaging;

/**
 * Own stand-in for the messaging library's blocking download: a() fetches the value or throws.
 */
public interface o_2 {
    Object a() throws Exception;
}
