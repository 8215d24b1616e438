/*
 * Handles only failed loads of the splash native ad. It logs the error message under the AdImp tag
 * and clears the shared manager's loading flag.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.WelcomeScreenActivity;

/**
 * Load events of the splash native ad: a failed load ends the loading state.
 */
public final class SplashNativeAdListener extends AdListener {
    public final AdManager adManager;
    public final WelcomeScreenActivity activity;

    public SplashNativeAdListener(AdManager adManager, WelcomeScreenActivity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AdImp", "splash native: " + loadAdError.getMessage());
        // Cleared so that later checks of isLoading see no load in progress. A successful load
        // leaves the flag untouched here.
        adManager.isLoading = false;
    }
}
