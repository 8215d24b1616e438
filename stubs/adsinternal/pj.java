// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: one flag with its default.
package adsinternal;

/**
 * Own stand-in for one of the ads library's flags: e() gives its value b, its default until set.
 */
public final class pj {
    public Object b;

    public pj(Object defaultValue) {
        this.b = defaultValue;
    }

    public Object e() {
        return b;
    }
}
