package nativeads

/** The home screen's loaded native ad. */
typealias NativeAdHolder = com.google.android.gms.ads.nativead.NativeAd
