package app.status

import android.content.Intent
import app.activityresult.IntentLauncherCallback
import app.ads.InterstitialAdHolder
import app.ads3.AdListener
import app.statussaver.AdPreferences
import app.statussaver.AppContextProvider
import app.statussaver.AppPreferences
import app.statussaver.Constants
import model.status.StatusData
import q9.o21
import statussaver.saveit.videodownloader.downloadwhatsappstatus.MyApplication
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

/**
 * Opens viewer intents with request code 2112 on every path, so results must be matched against
 * that code. A cached interstitial is shown only when tap interstitials are enabled.
 */
class AdGatedIntentLauncher(private val host: VideoFragment) : IntentLauncherCallback {
    override fun getItems(): ArrayList<StatusData> {
        return host.mainViewModel.savedItems
    }

    override fun launchWithAd(intent: Intent) {
        val sharedPrefHelper: AppPreferences = AppPreferences.getInstance(host.activity as MainActivity)!!
        val constants = Constants.Companion
        val otherConstants = Constants.Companion
        if (sharedPrefHelper.isInterstitialOnTapNotBack) {
            val application = AppContextProvider.getInstance().context as MyApplication?
            val holder: InterstitialAdHolder? = application?.adCache
            // A missing application or ad cache counts as zero available ads, so the intent is
            // still launched without an ad.
            if ((holder?.availableAdCount(host.getString(R.string.splash_cache_inter)) ?: 0) > 0) {
                // Only this path sets the extra; the plain launches below never carry it.
                intent.putExtra("isAdAvailable", true)
                // The activity is started before the ad is shown.
                host.startActivityForResult(intent, 2112)
                val application2 = AppContextProvider.getInstance().context as MyApplication?
                application2?.adCache?.showAd(
                    host.getString(R.string.splash_cache_inter),
                    host.activity,
                    object : AdListener {
                        override fun onAdLoaded(loadedAd: o21?) {
                        }

                        override fun onAdClicked() {
                        }

                        override fun onAdClosed() {
                        }

                        override fun onAdImpression() {
                        }

                        override fun onAdOpened() {
                        }

                        override fun onAdStarted() {
                            // The click count rises only while not loading. Because loading is
                            // then set to true, repeated starts add one count until loading is
                            // cleared elsewhere.
                            if (!host.isLoading()) {
                                val activity: MainActivity = host.activity as MainActivity
                                // Created on first use from the hosting activity.
                                if (AdPreferences.instance == null) {
                                    AdPreferences.instance = AdPreferences(activity)
                                }
                                AdPreferences.instance!!.incrementAdClickCount()
                            }
                            host.setLoading(true)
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

    override fun onListChanged(items: ArrayList<StatusData>) {
    }
}
