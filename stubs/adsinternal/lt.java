// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the mediation adapter source (none).
package adsinternal;

/**
 * Own stand-in for the ads library's mediation adapter source, handed to the ad manager; the
 * stand-in has no adapters.
 */
public final class lt {
}
