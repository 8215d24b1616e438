// Stand-in for an internal of Firebase Remote Config that the app/ads/AppCallbacks fragment calls: the fetch handler's response.
package com.google.firebase.remoteconfig.internal;

/**
 * Own stand-in for the remote config's fetch handler: a_2 is one fetch response.
 */
public final class b_2 {
    public static final class a_2 {
    }
}
