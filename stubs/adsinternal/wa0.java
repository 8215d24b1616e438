// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the attribution reporter.
package adsinternal;

/**
 * Own stand-in for the ads library's attribution reporter: v is the click tracker it reports with.
 */
public final class wa0 {
    public final xa0 v;

    public wa0(xa0 tracker) {
        this.v = tracker;
    }
}
