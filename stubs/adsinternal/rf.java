// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the app-open load listener.
package adsinternal;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Own stand-in for the ads library's app-open listener: it hands the ad manager's answer for unit b
 * to the load callback a; c is a failed load.
 */
public final class rf {
    public final AdLoadCallback<?> a;
    public final String b;

    public rf(AdLoadCallback<?> callback, String adUnitId) {
        this.a = callback;
        this.b = adUnitId;
    }

    public void c(LoadAdError error) {
        a.onAdFailedToLoad(error);
    }
}
