// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the flag registry.
package adsinternal;

import android.content.Context;

/**
 * Own stand-in for the ads library's flag registry: a(context) sets it up for the app (b keeps the
 * app's context); appOpenBackgroundLoad is the app-open background-load flag (off by default).
 */
public final class zj {
    public static final pj appOpenBackgroundLoad = new pj(false);

    public static Context b;

    public static void a(Context context) {
        b = context.getApplicationContext();
    }
}
