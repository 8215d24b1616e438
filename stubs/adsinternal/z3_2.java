// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the request converter.
package adsinternal;

import android.content.Context;

/**
 * Own stand-in for the ads library's request converter: a(context, data) gives the request that the
 * ad manager is sent; with no request data to add to, that is the data itself.
 */
public final class z3_2 {
    public static final z3_2 a = new z3_2();

    public k2_2 a(Context context, k2_2 request) {
        return request;
    }
}
