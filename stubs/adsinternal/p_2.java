// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the client holder.
package adsinternal;

/**
 * Own stand-in for the ads library's client: f is the instance and b its ad manager factory.
 */
public final class p_2 {
    public static final p_2 f = new p_2();

    public n_2 b = new n_2();
}
