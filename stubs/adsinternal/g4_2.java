// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the app-open options.
package adsinternal;

/**
 * Own stand-in for the ads library's app-open options: a is the orientation (1 = portrait).
 */
public final class g4_2 {
    public final int a;

    public g4_2(int orientation) {
        this.a = orientation;
    }
}
