package app.listeners;

import android.view.View;

import app.statussaver.AppPreferences;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.VideoViewActivity;

/**
 * Ad callbacks for the video viewer. A click requests a refresh, and a load error hides the ad
 * slot.
 */
public final class VideoViewAdListener extends com.google.android.gms.ads.AdListener {
    public final VideoViewActivity activity;

    public VideoViewAdListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        this.activity.getPreferenceAdapter().setShowAppOpen(true);
    }

    @Override
    public final void onAdOpened() {
        this.activity.getPreferenceAdapter().setShowAppOpen(false);
    }

    @Override
    public final void onAdClicked() {
        VideoViewActivity activity = this.activity;
        // The refresh flag is set first, so it holds even when no preferences instance exists.
        activity.shouldRefresh = true;
        AppPreferences preferences = AppPreferences.factory.getInstance(activity);
        if (preferences != null) {
            preferences.setShowAppOpen(false);
        }
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        // sharedPrefHelper must be initialised before any ad error arrives, otherwise this throws.
        AppPreferences appPreferences = this.activity.sharedPrefHelper;
        if (appPreferences == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPrefHelper");
            throw null;
        }
        // Hide the ad views on the side where the native ad was meant to appear
        View adLayout;
        // Only the slot picked by the viewer gravity setting is hidden. The other slot keeps its
        // current visibility.
        if (kotlin.jvm.internal.Intrinsics.areEqual(appPreferences.getViewerNativeGravity(), "top")) {
            this.activity.getBinding().topAdPlaceholder.setVisibility(View.GONE);
            this.activity.getBinding().topAdPlaceholder.stopShimmer();
            adLayout = this.activity.getBinding().topAdContainer;
        } else {
            this.activity.getBinding().bottomAdPlaceholder.setVisibility(View.GONE);
            this.activity.getBinding().bottomAdPlaceholder.stopShimmer();
            adLayout = this.activity.getBinding().bottomAdContainer;
        }
        // GONE, so the container also stops taking layout space.
        adLayout.setVisibility(View.GONE);
    }
}
