package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities;

import app.ads.AdListener;

/**
 * Ad events for WelcomeScreenActivity; only onAdStarted acts.
 */
public final class WelcomeAdListener implements AdListener {

    public final WelcomeScreenActivity activity;

    @Override
    public final void onAdClicked() {

    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdImpression() {

    }

    @Override
    public final void onAdLoaded(Object ad) {
    }

    @Override
    public final void onAdOpened() {
    }

    /**
     * Only the first onAdStarted per activity increments the ad click count, because rateUsShown
     * then stays true.
     */
    @Override
    public final void onAdStarted() {
        WelcomeScreenActivity welcomeScreenActivity = this.activity;
        if (!welcomeScreenActivity.rateUsShown) {
            welcomeScreenActivity.getPreferenceAdapter().incrementAdClickCount();
        }
        this.activity.rateUsShown = true;
    }

    public WelcomeAdListener(WelcomeScreenActivity welcomeScreenActivity) {
        this.activity = welcomeScreenActivity;
    }
}
