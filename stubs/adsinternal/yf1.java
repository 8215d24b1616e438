// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the click-url callback.
package adsinternal;

/**
 * Own stand-in for the ads library's click-url callback: a gets the url and the reporting result
 * (null when reporting failed).
 */
public interface yf1 {
    void a(String url, Object result);
}
