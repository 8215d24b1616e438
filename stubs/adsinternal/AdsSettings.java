// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the settings and flag reader.
package adsinternal;

/**
 * Own stand-in for the ads library's settings: d is the instance and c its flag reader, whose a(flag)
 * gives the flag's value.
 */
public final class AdsSettings {
    public static final AdsSettings d = new AdsSettings();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(pj flag) {
            return flag.e();
        }
    }
}
