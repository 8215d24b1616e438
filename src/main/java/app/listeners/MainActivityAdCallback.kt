/*
 * Reacts to ad events for MainActivity and draws the result into the status page currently shown.
 * Each placement step reaches that page by casting the fragment manager's primary navigation
 * fragment to StatusFragment, and only while the view pager is on its first page. The activity's
 * isLoading and isLoaded flags are the shared state: the load callbacks write them, and the
 * placement code reads them back through the fragment's attached activity to choose between a
 * shimmer placeholder and an inflated ad view. A stored gravity preference picks the top or bottom
 * container, and opening or closing the ad toggles the app-open preference.
 */
package app.listeners

import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.status.StatusFragment
import app.statussaver.AppPreferences
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

class MainActivityAdCallback(val activity: MainActivity) : AdListener() {
    /**
     * Turns the app-open flag back on; onAdOpened turns it off, so the flag stays off from the
     * moment this ad opens until it closes.
     */
    override fun onAdClosed() {
        AppPreferences.getInstance(activity)?.setShowAppOpen(true)
    }

    /**
     * Only the first page's placeholders are hidden here, but the flags below are cleared
     * whichever page is shown, so later readers see neither loading nor loaded.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        if (activity.binding.viewPager.currentItem == 0) {
            (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).hideTopAds()
            (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).hideBottomBannerAds()

            (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).hideBannerAds()
        }
        // Cleared after the hide calls, so nothing in this method reads the old values.
        activity.isLoading = false
        activity.isLoaded = false
    }

    /**
     * The flags are set before placement because the checks below read isLoaded and isLoading back
     * through the fragment's attached activity.
     */
    override fun onAdLoaded() {
        activity.isLoading = false
        activity.isLoaded = true
        // The casts below throw ClassCastException unless the primary navigation fragment is a
        // StatusFragment, so placement runs only while page 0 is shown. On any other page, only
        // the flags change.
        if (activity.binding.viewPager.currentItem == 0) {
            // A missing preference reads as "top", and a null AppPreferences instance compares as
            // null, so it falls to the bottom branch. Stored "bottom" also goes to the bottom
            // branch.
            if (AppPreferences.getInstance(activity)?.prefs?.getString(
                    "HOME_NATIVE_GRAVITY",
                    "top"
                ) == "top"
            ) {
                Log.d(
                    "onAdNativeFailedToLoad",
                    "show ad " + (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).attachedActivity + " " + (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).activity
                )
                // A detached fragment has no activity to read the flags from, so the container is
                // left untouched. hideBannerAds still runs after this block.
                if ((activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).attachedActivity != null) {
                    Log.d(
                        "onAdNativeFailedToLoad",
                        "isLoaded: " + ((activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).activity as MainActivity).nativeAdHolder
                    )
                    Log.d(
                        "onAdNativeFailedToLoad",
                        "isLoading: " + ((activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).activity as MainActivity).isLoading
                    )
                    Log.d(
                        "onAdNativeFailedToLoad",
                        "isLoaded: " + ((activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).activity as MainActivity).isLoaded
                    )
                    // Shows the top shimmer while a load is still marked as in progress.
                    if (((activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).attachedActivity as MainActivity).isLoading) {
                        (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).binding.topShimmer.visibility =
                            View.VISIBLE
                        (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).binding.topShimmer.startShimmer()
                    }
                    // Once the ad is loaded, the shimmer stops and the top container is rebuilt
                    // from scratch with a freshly inflated ad view.
                    if (((activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).attachedActivity as MainActivity).isLoaded) {
                        (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).binding.topShimmer.visibility =
                            View.GONE
                        (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).binding.topShimmer.stopShimmer()

                        // Inflated with a null root, so the view is not attached anywhere and must
                        // be added to topAdContainer by hand.
                        val adView = (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).layoutInflater
                            .inflate(
                                R.layout.layout_home_top_admob_native,
                                null
                            ) as NativeAdView
                        // ViewGroup.addView throws IllegalStateException for a child that already
                        // has a parent, so the view is detached first.
                        if (adView.parent != null) {
                            (adView.parent as ViewGroup).removeView(adView)
                        }

                        (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).binding.topAdContainer.removeAllViews()
                        ((activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).activity as MainActivity).nativeAdHolder?.let {
                            (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).populateNativeAdView(
                                it,
                                adView
                            )
                        }
                        (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).binding.topAdContainer.addView(
                            adView
                        )
                    }
                }

                (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).hideBannerAds()
            } else {
                Log.d(
                    "MainActivitss",
                    "show ad " + (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).attachedActivity + " " + (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).activity
                )
                // Same guard as the top branch: a detached fragment keeps its current bottom
                // container and shimmer.
                if ((activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).attachedActivity != null) {
                    Log.d(
                        "MainActivitss",
                        "isLoaded: " + ((activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).activity as MainActivity).nativeAdHolder
                    )
                    // Bottom placement also hides the top ads, so the ad fills only the bottom
                    // slot.
                    if (((activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).attachedActivity as MainActivity).isLoaded) {
                        (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).binding.bottomShimmer.visibility =
                            View.GONE
                        (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).binding.bottomShimmer.stopShimmer()
                        (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).hideTopAds()

                        // Same steps as the top branch, but with the bottom layout and
                        // bottomAdContainer: empty the container, fill the view from
                        // nativeAdHolder when one is set, then add it.
                        val adView = (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).layoutInflater
                            .inflate(
                                R.layout.layout_home_admob_native,
                                null
                            ) as NativeAdView
                        // Detaches the view if it has a parent, for the same addView rule as the
                        // top branch.
                        if (adView.parent != null) {
                            (adView.parent as ViewGroup).removeView(adView)
                        }

                        (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).binding.bottomAdContainer.removeAllViews()
                        ((activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).activity as MainActivity).nativeAdHolder?.let {
                            (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).populateNativeAdView(
                                it,
                                adView
                            )
                        }
                        (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).binding.bottomAdContainer.addView(
                            adView
                        )
                    }else{
                        // The ad is not loaded yet, so the bottom shimmer runs only while a load
                        // is in progress. Otherwise the container is left as it is.
                        if (((activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).attachedActivity as MainActivity).isLoading) {

                            (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).binding.bottomShimmer.visibility =
                                View.VISIBLE
                            (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).binding.bottomShimmer.startShimmer()
                        }
                    }
                }

                (activity.supportFragmentManager.primaryNavigationFragment as StatusFragment).hideBottomBannerAds()

            }
        }
    }

    override fun onAdOpened() {

        AppPreferences.getInstance(activity)?.setShowAppOpen(false)
    }
}
