// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the click tracker.
package adsinternal;

import android.content.Context;

/**
 * Own stand-in for the ads library's click tracker: a is its context and h its exception reporter.
 */
public final class xa0 {
    public final Context a;
    public ex h;

    public xa0(Context context) {
        this.a = context;
    }
}
