/*
 * Serves as the intent-launch and list callback for ImageFrag. It always launches the intent with
 * request code 2112 first, and only then, if the preference and the ad cache allow it, shows a
 * cached interstitial. Unlike SavedFragmentBridge, it does not tag the intent with an ad extra,
 * and addItem saves a status to downloads through the view model. setList does nothing, and
 * getList returns the view model's savedItems.
 */
package app.status

import android.content.Intent
import app.ads.AdListener
import app.launcher.IntentLauncherCallback
import app.statussaver.AdPreferences
import app.statussaver.AppContextProvider
import app.statussaver.AppPreferences
import app.statussaver.Constants
import model.status.StatusData
import statussaver.saveit.videodownloader.downloadwhatsappstatus.MyApplication
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

class SavedListBridge(val fragment : ImageFrag) : IntentLauncherCallback{
    override fun onIntentLaunch(intent: Intent) {
        // Because the launch happens before any preference or cache check, the activity starts
        // whether or not an ad follows.
        fragment.startActivityForResult(intent, 2112)

        val appPreferences = AppPreferences.factory.getInstance(fragment.activity as MainActivity)!!
        val constants = Constants.Companion
        val constantsAgain = Constants.Companion

        if (appPreferences.isInterstitialOnTapNotBack)
        {

            val application =
                AppContextProvider.getInstance()
                    .context as MyApplication?
            val adCache = application?.adCache
            var cacheInterstitialCountAvailable = 0
            // When the application or its ad cache is missing, the count stays 0 and no ad is
            // shown.
            if (application != null && adCache != null) {
                cacheInterstitialCountAvailable = adCache.getCachedCount(fragment.getString(R.string.splash_cache_inter))
            }
            // The intent has already been started at this point, so no isAdAvailable extra can
            // reach it.
            if (cacheInterstitialCountAvailable > 0) {
                val application1 =
                    AppContextProvider.getInstance()
                        .context as MyApplication?
                application1?.adCache?.showAd(
                    fragment.getString(R.string.splash_cache_inter),
                    fragment.activity,
                    InterstitialCloseListener(fragment)
                )
            }
        }
    }

    override fun setList(list: ArrayList<StatusData>) {
    }

    override fun addItem(item: StatusData) {
        // requireActivity throws if the fragment is no longer attached when an item is added.
        fragment.mainViewModel.saveStatusToDownloads(item, fragment.requireActivity())
    }

    override fun getList(): ArrayList<StatusData> {
        return fragment.mainViewModel.savedItems
    }

    class InterstitialCloseListener(val fragment : ImageFrag) : AdListener {
        override fun onAdClicked() {
            // isRefreshing is set after the first click, so later clicks for this fragment do not
            // add to the click count.
            if (!fragment.isRefreshing) {
                // This creates the AdPreferences singleton on first use, so the host must be a
                // MainActivity.
                if (AdPreferences.instance == null) {
                    AdPreferences.instance = AdPreferences(fragment.activity as MainActivity)
                }
                AdPreferences.instance!!.incrementAdClickCount()
            }
            fragment.isRefreshing = true
        }

        override fun onAdShowed() {}
        override fun onAdLoaded(`object`: Any?) {}
        override fun onAdDismissed() {}
        override fun onAdImpression() {}
        override fun onAdFailedToShow() {}
    }
}
