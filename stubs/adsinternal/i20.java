// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen and WebViewSignalGenerator fragments call: the logger.
package adsinternal;

import android.util.Log;

/**
 * Own stand-in for the ads library's logger, writing to the log under "Ads".
 */
public final class i20 {
    public static void e(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void i(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void b(String message) {
        Log.i("Ads", message);
    }
}
