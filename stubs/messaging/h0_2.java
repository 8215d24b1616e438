// Stand-in for an internal of Firebase Cloud Messaging that the app/ads/CallbackRouter fragment calls: a bind request.
package messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Own stand-in for the messaging library's service connection: a_2 is one bind request, whose a()
 * finishes it by completing its task b.
 */
public final class h0_2 {
    public static final class a_2 {
        public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

        public void a() {
            b.trySetResult(null);
        }
    }
}
