// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: no messaging service; g is its auto-init setting, whose b() tells whether it is on (on, the library's default).
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final AutoInit g = new AutoInit();

    public static final class AutoInit {
        public boolean b() {
            return true;
        }
    }
}
