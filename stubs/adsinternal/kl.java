// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the loading flags.
package adsinternal;

/**
 * Own stand-in for the ads library's loading flags: d lets app-open loads go to the background
 * executor (off by default).
 */
public final class kl {
    public static final pj d = new pj(false);
}
