/*
 * Forwards each full-screen content event of an app-open ad to the listener of the cache it came
 * from. It reads cache.listener through the shared CacheHandle when the event fires, so events go
 * to whichever listener the latest showAd call stored.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenListenerAdapter extends FullScreenContentCallback {
    public final AppOpenAdCache.CacheHandle owner;

    public AppOpenListenerAdapter(AppOpenAdCache.CacheHandle owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        owner.cache.listener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.cache.listener.onAdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // AdListener.onAdFailedToShow takes no argument, so the AdError is not passed on.
        owner.cache.listener.onAdFailedToShow();
    }

    @Override
    public void onAdImpression() {
        owner.cache.listener.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.cache.listener.onAdShowed();
    }
}
