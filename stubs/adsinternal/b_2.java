// Stand-in for an internal of the Google Mobile Ads SDK that the library/version/WebViewSignalGenerator fragment calls: the signal generator.
package adsinternal;

/**
 * Own stand-in for the ads library's signal generator: G and y are what its events are reported
 * with.
 */
public final class b_2 {
    public final Object G;
    public final Object y;

    public b_2(Object G, Object y) {
        this.G = G;
        this.y = y;
    }
}
