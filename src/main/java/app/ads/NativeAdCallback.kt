/*
 * Bundles three callbacks that share one untyped target and an int selector. They are an event
 * dispatcher for a listener set whose call depends on kind, a LiveData observer that schedules a
 * delayed runnable for a settings fragment, and a native-ad listener that fills and places the
 * image viewer's ad. The ad path destroys the previous ad and binds the headline, body,
 * call-to-action and icon views. It then puts the ad view in the top or bottom container according
 * to a stored preference.
 */
package app.ads

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.binding.HomeBinding
import app.room.support.CallbackRunnable
import app.status.SettingFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.ExoPlayerImpl
import com.google.android.exoplayer2.Player
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.ImageViewerActivity
import com.google.android.exoplayer2.analytics.AnalyticsListener

/**
 * kind is read only by c; the observer and ad callbacks ignore it.
 */
class NativeAdCallback(@JvmField val target: Any?, @JvmField val kind: Int) : ListenerSet.Event<Any?>, NativeAd.OnNativeAdLoadedListener, Observer<Any?> {

    override fun c(listener: Any?) {
        // kind 1 calls R() and kind 2 calls x() with target's B; any other kind treats the
        // listener as AnalyticsListener.
        when (kind) {
            1 -> {
                (listener as Player.Listener).R()
            }
            // Only kind 2 reads target, so target must be an ExoPlayerImpl just for that kind.
            2 -> {
                (listener as Player.Listener).x((target as ExoPlayerImpl).B)
            }
            else -> {
                (listener as AnalyticsListener).n0()
            }
        }
    }
    override fun onChanged(value: Any?) {
        // Any change, whatever its value, posts the runnable to run about one second later on the
        // main looper, and each change schedules its own runnable. requireActivity() is evaluated
        // immediately, so the fragment must be attached when the change arrives.
        Handler(Looper.getMainLooper()).postDelayed(CallbackRunnable((target as SettingFragment).requireActivity(), 6), 1000L)
    }
    /** Called when the viewer's native ad has loaded. */
    override fun onNativeAdLoaded(ad: NativeAd) {
        (target as ImageViewerActivity).run {
            // An activity that is finishing or being recreated gets no ad view; the ad is destroyed
            // and is not stored.
            if (isFinishing || isChangingConfigurations) {
                ad.destroy()
                return
            }
            // These flags are set only after the finishing check, so an ad dropped above leaves
            // isAdLoading unchanged.
            isAdLoading = false
            isAdLoaded = true
            // The previous ad, if any, is destroyed the same way before its reference is replaced.
            nativeAdHolder?.destroy()
            nativeAdHolder = ad
            // Inflated with a null root, so the view has no parent until a container adds it.
            val adView = layoutInflater.inflate(R.layout.viewer_ad_native, null) as NativeAdView
            if (adView.getParent() != null) {
                (adView.getParent() as ViewGroup).removeView(adView)
            }
            // The asset views are registered on the ad view so that setNativeAd below can
            // associate them with the ad.
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.icon)
            (adView.headlineView as TextView).text = ad.headline
            // Body text prefers the body, then the advertiser. INVISIBLE keeps the slot's space so the layout does
            // not shift.
            if (ad.body == null) {
                // Example: body null and advertiser "Shop" shows "Shop"; if both are null the slot
                // is hidden.
                if (ad.advertiser == null) {
                    adView.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = ad.advertiser
                }
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = ad.body
            }
            // The call to action follows the same INVISIBLE rule as the body, keeping the button's
            // space.
            if (ad.callToAction == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as AppCompatTextView).text = ad.callToAction
            }
            // A missing icon collapses with GONE.
            if (ad.icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(ad.icon?.drawable)
                adView.iconView?.visibility = View.VISIBLE
            }
            // setNativeAd runs after every asset view is filled and before the view is attached to
            // a container.
            adView.setNativeAd(ad)
            // Only the exact string "top" selects the top container; any other value uses the
            // bottom one. The chosen placeholder is hidden and its shimmer stopped, and
            // removeAllViews drops any earlier ad view before the new one is added.
            if (sharedPrefHelper.getViewerNativeGravity() == "top") {
                (binding as HomeBinding).topAdContainer.visibility = View.VISIBLE
                (binding as HomeBinding).topAdPlaceholder.visibility = View.GONE
                (binding as HomeBinding).topAdPlaceholder.stopShimmer()
                (binding as HomeBinding).topAdContainer.removeAllViews()
                (binding as HomeBinding).topAdContainer.addView(adView)
            } else {
                (binding as HomeBinding).bottomAdContainer.visibility = View.VISIBLE
                (binding as HomeBinding).bottomAdPlaceholder.visibility = View.GONE
                (binding as HomeBinding).bottomAdPlaceholder.stopShimmer()
                (binding as HomeBinding).bottomAdContainer.removeAllViews()
                (binding as HomeBinding).bottomAdContainer.addView(adView)
            }
        }
      }
  }
