/*
 * Acts as the intent-launch and list callback for SavedFragment. When the preference asks for an
 * interstitial on tap and the app's ad cache holds one, it tags the intent, launches it, and then
 * shows the cached ad. In every other case it just launches the intent. Every launch uses request
 * code 2112, which SavedFragment.onActivityResult listens for. The list getter and setter both go
 * through the fragment's view model, and addItem does nothing.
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

class SavedFragmentBridge(val fragment: SavedFragment) : IntentLauncherCallback{
    override fun onIntentLaunch(intent: Intent) {
        // This requires the fragment to be attached to a MainActivity.
        val appPreferences = AppPreferences.factory.getInstance(fragment.activity as MainActivity)!!
        val constants = Constants.Companion
        val constantsAgain = Constants.Companion

        if (appPreferences.isInterstitialOnTapNotBack)
        {

            val application =
                AppContextProvider.getInstance()
                    .context as MyApplication?
            val adCache = application?.adCache
            // The count stays 0 when there is no application or no ad cache, which sends the flow
            // to the plain launch without an ad.
            var cacheInterstitialCountAvailable = 0
            if (application != null && adCache != null) {
                cacheInterstitialCountAvailable = adCache.getCachedCount(fragment.getString(R.string.splash_cache_inter))
            }
            if (cacheInterstitialCountAvailable > 0) {
                // The extra is added before the launch so the started activity can see that an
                // interstitial is being shown.
                intent.putExtra("isAdAvailable", true)
                // The activity is started first and the ad is requested afterwards, using the same
                // cache key whose count was just checked.
                fragment.startActivityForResult(intent, 2112)
                val application1 =
                    AppContextProvider.getInstance()
                        .context as MyApplication?
                application1?.adCache?.showAd(
                    fragment.getString(R.string.splash_cache_inter),
                    fragment.activity,
                    AdCloseListener(fragment)
                )
            }
            else
                fragment.startActivityForResult(intent, 2112)
        }
        else {
            fragment.startActivityForResult(intent, 2112)
        }
    }

    override fun setList(list: ArrayList<StatusData>) {
        // This replaces the same view model list that SavedFragment.onActivityResult updates from
        // DataHolder.
        fragment.mainViewModel.savedItems = list
    }

    override fun addItem(item: StatusData) {
    }

    override fun getList(): ArrayList<StatusData> {
        return fragment.mainViewModel.savedItems
    }

    /**
     * Only a click has an effect; every other ad callback is left empty.
     */
    class AdCloseListener(val fragment : SavedFragment) : AdListener {
        override fun onAdClicked() {
            // adShown guards the count, so it is incremented only on the first ad click for this
            // fragment.
            if (!fragment.adShown) {
                if (AdPreferences.instance == null) {
                    // The AdPreferences singleton is created lazily from the host activity the
                    // first time a click needs it.
                    AdPreferences.instance = AdPreferences(fragment.activity as MainActivity)
                }
                AdPreferences.instance!!.incrementAdClickCount()
            }
            fragment.adShown = true
        }

        override fun onAdShowed() {
        }

        override fun onAdLoaded(`object`: Any?) {
        }

        override fun onAdDismissed() {
        }

        override fun onAdImpression() {
        }

        override fun onAdFailedToShow() {
        }
    }
}
