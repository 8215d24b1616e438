// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the parameter sink.
package adsinternal;

/**
 * Own stand-in for the ads library's parameter sink: a gets one value under its label.
 */
public interface wq0 {
    void a(String label, Object value);
}
