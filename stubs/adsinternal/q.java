// Stand-in for an internal of the Google Mobile Ads SDK that the library/version/WebViewSignalGenerator fragment calls: the error reporter (to the log).
package adsinternal;

import android.util.Log;

/**
 * Own stand-in for the ads library's service holder; C.g reports caught errors (to the log).
 */
public final class q {
    public static final q C = new q();
    public final Reporter g = new Reporter();

    public static final class Reporter {
        public void g(Throwable throwable, String where) {
            Log.w("Ads", where, throwable);
        }
    }
}
