package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities;

import adevents.AdEventListener;

import q9.o21;

/**
 * Ad events for WelcomeScreenActivity; only onAdStarted acts.
 */
public final class WelcomeAdListener implements AdEventListener {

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
    public final void onAdLoaded(o21 ad) {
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
