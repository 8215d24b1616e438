// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the exception reporter (to the log).
package adsinternal;

import android.content.Context;
import android.util.Log;

/**
 * Own stand-in for the ads library's exception reporter: a(context) gives the app's reporter and b
 * writes a throwable, with the call it came from, to the log under "Ads".
 */
public final class ex {
    private static final ex instance = new ex();

    public static ex a(Context context) {
        return instance;
    }

    public void b(Throwable throwable, String where) {
        Log.e("Ads", where, throwable);
    }
}
