// Stand-in for an internal of Firebase Cloud Messaging that the app/ads/AdCallbackAdapter fragment calls: the topic subscriber.
package messaging;

/**
 * Own stand-in for the messaging library's topic subscriber: h holds the pending topic operations,
 * g tells whether a sync is scheduled or running, and g(delaySeconds) schedules one.
 */
public final class d0_2 {
    public final y_2 h;
    public boolean g;

    public d0_2(y_2 store) {
        this.h = store;
    }

    public synchronized void g(long delaySeconds) {
        g = true;
    }
}
