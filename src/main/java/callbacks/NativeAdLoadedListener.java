package callbacks;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdManager;

/**
 * Keeps the loaded splash native ad in the AdManager for the screen after the splash.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager adManager;

    public NativeAdLoadedListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        adManager.nativeAd = nativeAd;
        adManager.isLoading = false;
    }
}
