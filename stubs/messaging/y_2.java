// Stand-in for an internal of Firebase Cloud Messaging that the app/room/support/CallbackRunnable fragment calls: the shared-preferences queue.
package messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * Own stand-in for the messaging library's queue kept in shared preferences: a holds the file, b
 * the key, c the separator written after each item and d the items (also the lock).
 */
public final class y_2 {
    public final SharedPreferences a;
    public final String b;
    public final String c;
    public final ArrayDeque<String> d = new ArrayDeque<>();

    public y_2(SharedPreferences a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** The first item, or null when there is none. */
    public String a() {
        synchronized (d) {
            return d.peek();
        }
    }
}
