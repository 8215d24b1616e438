/*
 * Runnable that finds the app's ad cache through the global context provider, asks it to show the
 * splash interstitial with a welcome-screen listener, then moves the activity on.
 */
package app.listeners;

import adcache.AdCacheHolder;
import app.statussaver.AppContextProvider;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.MyApplication;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.WelcomeAdListener;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.WelcomeScreenActivity;

/**
 * Posted by WelcomeScreenActivity.showAdmobInter: shows the cached splash interstitial with
 * WelcomeAdListener, then moves on to the next screen.
 */
public final class WelcomeInterstitialTask implements Runnable {
    public final WelcomeScreenActivity activity;

    public WelcomeInterstitialTask(WelcomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A null context leaves application null and skips the ad; a context of another type would
        // throw ClassCastException here.
        MyApplication application = (MyApplication) AppContextProvider.getInstance().getContext();
        AdCacheHolder adCache = application != null ? application.adCache : null;
        if (adCache != null) {
            adCache.showAd(activity.getString(R.string.splash_cache_inter), activity, new WelcomeAdListener(activity));
        }
        // Runs right after showAd returns and also when no cache exists, so the welcome screen is
        // left even without an ad.
        activity.gotoNextScreen();
    }
}
