/*
 * Starts a status viewer intent from the video fragment with request code 2112. When the
 * tap-interstitial preference is on and the splash cache holds at least one interstitial, the
 * intent is flagged and a cached ad is shown right after the launch. The list and the save actions
 * go to the fragment's view model.
 */
package app.status

import android.content.Intent
import adcache.AdCacheHolder
import app.launcher.IntentLauncherCallback
import app.ads.AdListener
import app.statussaver.AdPreferences
import app.statussaver.AppContextProvider
import app.statussaver.AppPreferences
import app.statussaver.Constants
import model.status.StatusData
import statussaver.saveit.videodownloader.downloadwhatsappstatus.MyApplication
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

class AdGatedIntentLauncher(private val host: VideoFragment) : IntentLauncherCallback {
    override fun getList(): ArrayList<StatusData> {
        return host.mainViewModel.savedItems
    }

    override fun onIntentLaunch(intent: Intent) {
        // Both the cast to MainActivity and the !! throw if the fragment is not attached to a
        // MainActivity or if no preferences instance comes back.
        val sharedPrefHelper: AppPreferences = AppPreferences.factory.getInstance(host.activity as MainActivity)!!
        val constants = Constants.Companion
        val otherConstants = Constants.Companion
        if (sharedPrefHelper.isInterstitialOnTapNotBack) {
            val application = AppContextProvider.getInstance().context as MyApplication?
            val holder: AdCacheHolder? = application?.adCache
            // A null application or a null cache counts as zero cached ads. For example, a count
            // of 0 skips the ad and takes the plain launch below, while a count of 2 takes the ad
            // path.
            if ((holder?.getCachedCount(host.getString(R.string.splash_cache_inter)) ?: 0) > 0) {
                // The flag goes on the intent before it is started, because extras added
                // afterwards would not reach the launched activity.
                intent.putExtra("isAdAvailable", true)
                host.startActivityForResult(intent, 2112)
                // The viewer has already started at this point, so if the application lookup comes
                // back null, the ad is simply not shown.
                val application2 = AppContextProvider.getInstance().context as MyApplication?
                application2?.adCache?.showAd(
                    host.getString(R.string.splash_cache_inter),
                    host.activity,
                    object : AdListener {
                        override fun onAdLoaded(loadedAd: Any?) {
                        }

                        override fun onAdFailedToShow() {
                        }

                        override fun onAdShowed() {
                        }

                        override fun onAdImpression() {
                        }

                        override fun onAdDismissed() {
                        }

                        override fun onAdClicked() {
                            // adShown is per page, so the click count goes up at most once
                            // however often onAdClicked fires.
                            if (!host.adShown) {
                                val activity: MainActivity = host.activity as MainActivity
                                // AdPreferences is created on the first counted click and reused
                                // after that.
                                if (AdPreferences.instance == null) {
                                    AdPreferences.instance = AdPreferences(activity)
                                }
                                AdPreferences.instance!!.incrementAdClickCount()
                            }
                            host.adShown = true
                        }
                    })
            } else {
                host.startActivityForResult(intent, 2112)
            }
        } else {
            host.startActivityForResult(intent, 2112)
        }
    }

    override fun addItem(item: StatusData) {
        host.mainViewModel.saveStatusToDownloads(item, host.requireActivity())
    }

    /**
     * The list passed in is ignored, and getList still reads the view model's list.
     */
    override fun setList(list: ArrayList<StatusData>) {
    }
}
