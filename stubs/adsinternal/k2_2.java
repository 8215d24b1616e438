// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the request data.
package adsinternal;

/**
 * Own stand-in for the ads library's request data, as an AdRequest hands it to the loaders. The
 * stand-in AdRequest carries none.
 */
public final class k2_2 {
}
