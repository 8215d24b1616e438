// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the settings and flag reader.
package n8;

import q9.pj;

/**
 * Own stand-in for the ads library's settings: d is the instance and c its flag reader, whose a(flag)
 * gives the flag's value.
 */
public final class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(pj flag) {
            return flag.e();
        }
    }
}
