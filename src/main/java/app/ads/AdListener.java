/*
 * Events that a cache passes from a shown full-screen ad to its caller.
 */
package app.ads;

public interface AdListener {
    void onAdClicked();

    void onAdDismissed();

    void onAdShowed();

    void onAdLoaded(Object ad);

    void onAdFailedToShow();

    void onAdImpression();
}
