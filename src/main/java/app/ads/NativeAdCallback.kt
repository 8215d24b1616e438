package app.ads

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.d1_2
import androidx.lifecycle.Observer
import app.binding.HomeBinding
import app.status.SettingFragment
import com.google.android.gms.ads.nativead.NativeAdView
import d8.o_2
import app.ads2.o0_2
import app.ads2.o1_2
import q9.cw
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.ImageViewerActivity
import u8.b_2

/**
 * One callback type serves several interfaces; kind is read only by c(), and the expected type of
 * target depends on which interface method is called.
 */
class NativeAdCallback(@JvmField val target: Any?, @JvmField val kind: Int) : o_2.a_2<Any?>, b_2.c_2, Observer<Any?> {

    override fun c(listener: Any?) {
        // kind 1 calls R() and kind 2 calls x() with target's B; any other kind treats the
        // listener as g6.g0_2.
        when (kind) {
            1 -> {
                (listener as o1_2.b_2).R()
            }
            2 -> {
                (listener as o1_2.b_2).x((target as o0_2).B)
            }
            else -> {
                (listener as g6.g0_2).n0()
            }
        }
    }
    override fun onChanged(value: Any?) {
        // Each value received schedules its own run one second later on the main thread.
        Handler(Looper.getMainLooper()).postDelayed(d1_2((target as SettingFragment), 5), 1000L)
    }
    /** Called when the viewer's native ad has loaded. */
    override fun b(ad: b_2) {
        (target as ImageViewerActivity).run {
            // An activity that is finishing or being recreated gets no ad view; the ad gets a()
            // and is not stored.
            if (isFinishing || isChangingConfigurations) {
                ad.a()
                return
            }
            isAdLoading = false
            isAdLoaded = true
            // The previous ad, if any, gets the same a() call before its reference is replaced.
            nativeAd?.a()
            nativeAd = ad
            val adView = layoutInflater.inflate(R.layout.viewer_ad_native, null) as NativeAdView
            if (adView.getParent() != null) {
                (adView.getParent() as ViewGroup).removeView(adView)
            }
            // Asset views must be registered before setNativeAd() so the SDK can track them;
            // headlineView is cast straight after.
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.icon)
            (adView.headlineView as TextView).text = ad.e()
            // Body text prefers c(), then b(). INVISIBLE keeps the slot's space so the layout does
            // not shift.
            if (ad.c() == null) {
                if (ad.b() == null) {
                    adView.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = ad.b()
                }
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = ad.c()
            }
            if (ad.d() == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as AppCompatTextView).text = ad.d()
            }
            // The icon is read through the cw type's c field; a missing icon collapses with GONE.
            val loadedAd: cw = ad as cw
            if (loadedAd.c == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(loadedAd.c?.b)
                adView.iconView?.visibility = View.VISIBLE
            }
            adView.setNativeAd(ad)
            // Any value other than "top", including null, places the ad at the bottom.
            // removeAllViews keeps one ad per container.
            if (sharedPrefHelper.nativeAdPosition() == "top") {
                (binding as HomeBinding).adContainerTop.visibility = View.VISIBLE
                (binding as HomeBinding).shimmerTop.visibility = View.GONE
                (binding as HomeBinding).shimmerTop.c()
                (binding as HomeBinding).adContainerTop.removeAllViews()
                (binding as HomeBinding).adContainerTop.addView(adView)
            } else {
                (binding as HomeBinding).adContainerBottom.visibility = View.VISIBLE
                (binding as HomeBinding).shimmerBottom.visibility = View.GONE
                (binding as HomeBinding).shimmerBottom.c()
                (binding as HomeBinding).adContainerBottom.removeAllViews()
                (binding as HomeBinding).adContainerBottom.addView(adView)
            }
        }
      }
  }
