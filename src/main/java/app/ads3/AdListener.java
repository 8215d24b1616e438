package app.ads3;

import q9.o21;

/**
 * Callbacks a cache forwards for the ad it showed most recently.
 */
public interface AdListener {
    void onAdStarted();

    void onAdOpened();

    void onAdClosed();

    void onAdLoaded(o21 ad);

    void onAdClicked();

    void onAdImpression();
}
