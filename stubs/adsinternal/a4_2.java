// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the ad size info of app-open ads.
package adsinternal;

/**
 * Own stand-in for the ads library's ad size info: H() gives the one of app-open ads, a its format.
 */
public final class a4_2 {
    public final String a;

    private a4_2(String format) {
        this.a = format;
    }

    public static a4_2 H() {
        return new a4_2("app_open");
    }
}
