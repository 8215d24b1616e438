// Stand-in for Google Mobile Ads' AdRequest: an empty request; every load made with it ends in no fill.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_NO_FILL = 3;

    /** The request's data as the loaders take it (none in this stand-in). */
    public final adsinternal.k2_2 a = new adsinternal.k2_2();

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
