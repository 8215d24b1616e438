package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities;

import app.ads.AdListener;

/**
 * Ad events for WelcomeScreenActivity; only onAdClicked acts.
 */
public final class WelcomeAdListener implements AdListener {

    public final WelcomeScreenActivity activity;

    @Override
    public final void onAdFailedToShow() {

    }

    @Override
    public final void onAdShowed() {
    }

    @Override
    public final void onAdImpression() {

    }

    @Override
    public final void onAdLoaded(Object ad) {
    }

    @Override
    public final void onAdDismissed() {
    }

    /**
     * Only the first onAdClicked per activity increments the ad click count, because adCounted
     * then stays true.
     */
    @Override
    public final void onAdClicked() {
        WelcomeScreenActivity welcomeScreenActivity = this.activity;
        if (!welcomeScreenActivity.adCounted) {
            welcomeScreenActivity.getPreferenceAdapter().incrementAdClickCount();
        }
        this.activity.adCounted = true;
    }

    public WelcomeAdListener(WelcomeScreenActivity welcomeScreenActivity) {
        this.activity = welcomeScreenActivity;
    }
}
