// Stand-in for an internal of the Google Mobile Ads SDK that the library/version/WebViewSignalGenerator fragment calls: the event reporter (to the log).
package adsinternal;

import android.util.Log;
import android.util.Pair;

/**
 * Own stand-in for the ads library's event reporter: c writes the event and its parameters to the
 * log.
 */
public final class u_2 {
    @SafeVarargs
    public static void c(Object reporter, Object context, String event, Pair<String, String>... parameters) {
        StringBuilder line = new StringBuilder(event);
        for (Pair<String, String> parameter : parameters) {
            line.append(' ').append(parameter.first).append('=').append(parameter.second);
        }
        Log.i("Ads", line.toString());
    }
}
