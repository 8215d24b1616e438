package app.ads;

/**
 * Callbacks a cache forwards for the ad it showed most recently.
 */
public interface AdListener {
    void onAdStarted();

    void onAdOpened();

    void onAdClosed();

    void onAdLoaded(Object ad);

    void onAdClicked();

    void onAdImpression();
}
