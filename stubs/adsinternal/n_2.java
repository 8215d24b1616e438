// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the ad manager factory, whose managers answer no fill.
package adsinternal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Own stand-in for the ads library's ad manager factory: a builds the manager of one ad unit. No ad
 * service is reachable, so its manager answers every request with no fill, on the main thread.
 */
public class n_2 {
    public l0_2 a(Context context, a4_2 size, String adUnitId, lt adapters) {
        return new l0_2() {
            private rf listener;

            @Override
            public void f1(rf listener) {
                this.listener = listener;
            }

            @Override
            public void y0(g4_2 options) {
            }

            @Override
            public void H0(k2_2 request) {
                rf target = listener;
                new Handler(Looper.getMainLooper()).post(() -> target.c(
                        new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
            }
        };
    }
}
