// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the ad manager build.
package adsinternal;

import android.content.Context;

/**
 * Own stand-in for the ads library's ad manager build: d(context, remoteOnly) gives the manager that
 * the factory b makes for the unit, or null when it makes none.
 */
public final class g_2 {
    public final n_2 b;
    public final Context c;
    public final a4_2 d;
    public final String e;
    public final lt f;

    public g_2(n_2 factory, Context context, a4_2 size, String adUnitId, lt adapters) {
        this.b = factory;
        this.c = context;
        this.d = size;
        this.e = adUnitId;
        this.f = adapters;
    }

    public Object d(Context context, boolean remoteOnly) {
        return b.a(context, d, e, f);
    }
}
