package app.ads

import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.status.SavedFragment
import app.statussaver.Constants
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import model.status.StatusData
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

/**
 * Each method casts target to the type it needs; a mismatched target throws ClassCastException.
 */
class AppCallbacks(@JvmField val target: Any?) : NativeAd.OnNativeAdLoadedListener, Observer<Any?> {

        @Suppress("UNCHECKED_CAST")
        public override fun onChanged(value: Any?) {
            (target as SavedFragment).run {
                // Unchecked cast; a value that is not an ArrayList throws here, while element
                // types are not checked.
                savedItems = value as ArrayList<StatusData>
                Log.d("statusList", "on saved observer : " + savedItems.size)
                adapter?.updateList(savedItems)
                // A non-empty list clears the texts. An empty list fills the empty view with the
                // no-saved-status and how-to-use strings.
                if (savedItems.isNotEmpty()) {
                    Constants.showLayout(
                        8,
                        "",
                        "",
                        "",
                        "",
                        binding.emptyLayout,
                        binding.title,
                        binding.body,
                        binding.subBody,
                        binding.openWhatsAppBtn,
                        binding.progressBar,
                        null,
                        null,
                        "",
                        "",
                        null,
                        null
                    )
                } else {
                    Constants.showLayout(0, this.getString(R.string.no_save_status), this.getString(R.string.saveimageandvidefrist), "", this.getString(R.string.how_to_use), binding.emptyLayout, binding.title, binding.body, binding.subBody, binding.openWhatsAppBtn, binding.progressBar, null, null, "", "", null, null)
                }
            }
        }

    override fun onNativeAdLoaded(ad: NativeAd) {
        (target as MainActivity).run {
            // Same guard as the viewer ad: a closing activity does not keep the ad.
            if (this.isFinishing || this.isChangingConfigurations) {
                ad.destroy()
                println("qtk: load ad destroyed called")
            } else{
                    nativeAdHolder?.destroy()
                    nativeAdHolder = ad
                    isLoading = false
                    isLoaded = true
                    val adView = layoutInflater.inflate(R.layout.layout_home_admob_native, null) as NativeAdView
                    if (adView.getParent() != null) {
                        (adView.getParent() as ViewGroup).removeView(adView)
                    }
            }
        }
    }
    }
