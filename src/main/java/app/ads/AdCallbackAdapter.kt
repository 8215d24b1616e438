/*
 * Handles three unrelated callbacks, and each one casts the same constructor owner to a different
 * type, so an instance only works for the callback that matches its owner; the other callbacks
 * throw ClassCastException. When a native ad loads for a VideoViewActivity, it replaces the
 * activity's stored ad, fills an inflated ad layout from the ad's assets, and places it in the top
 * or bottom container chosen by a stored preference. The other two callbacks only pass values
 * between the owner and their argument.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.exoplayer2.PlaybackInfo
import com.google.android.exoplayer2.Player
import app.binding.VideoViewBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.VideoViewActivity
import com.google.android.exoplayer2.util.ListenerSet

class AdCallbackAdapter(private val owner: Any) : ListenerSet.Event<Any?>, g7.f0_2.a_2, OnSuccessListener<Any?>, NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Here the owner must be a VideoViewActivity, and its subscription field holds the last ad
        // it accepted, so the next load can destroy it.
        val activity = owner as VideoViewActivity
        // An ad that arrives while the activity is finishing or changing configuration is destroyed
        // and is never shown.
        if (activity.isFinishing || activity.isChangingConfigurations) {
            nativeAd.destroy()
        } else {
            // The previous ad is destroyed before being replaced, so the activity keeps one ad at a
            // time.
            val previousAd: NativeAd? = activity.subscription
            previousAd?.destroy()
            activity.subscription = nativeAd
            // The layout is inflated with no parent, so nothing is attached until the view is
            // added to a container at the end.
            val adView: NativeAdView = activity.getLayoutInflater().inflate(R.layout.viewer_ad_native, null) as NativeAdView
            if (adView.getParent() != null) {
                val vg = adView.getParent() as ViewGroup
                vg.removeView(adView)
            }
            // The asset views are registered before any content is set, because the getters below
            // read them back from the ad view.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
            adView.setBodyView(adView.findViewById(R.id.ad_body))
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
            adView.setIconView(adView.findViewById(R.id.icon))
            (adView.getHeadlineView() as TextView).setText(nativeAd.getHeadline())
            // The body prefers the body text and falls back to the advertiser. With neither, it becomes INVISIBLE and
            // keeps its layout space.
            if (nativeAd.getBody() == null) {
                if (nativeAd.getAdvertiser() == null) {
                    adView.getBodyView()?.setVisibility(View.INVISIBLE)
                } else {
                    adView.getBodyView()?.setVisibility(View.VISIBLE)
                    (adView.getBodyView() as TextView).setText(nativeAd.getAdvertiser())
                }
            } else {
                adView.getBodyView()?.setVisibility(View.VISIBLE)
                (adView.getBodyView() as TextView).setText(nativeAd.getBody())
            }
            // A missing call to action and a missing icon are treated differently: the button
            // turns INVISIBLE and keeps its space, while the icon turns GONE and frees its space.
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView()?.setVisibility(View.INVISIBLE)
            } else {
                adView.getCallToActionView()?.setVisibility(View.VISIBLE)
                (adView.getCallToActionView() as AppCompatTextView).setText(nativeAd.getCallToAction())
            }
            if (nativeAd.getIcon() == null) {
                adView.getIconView()?.setVisibility(View.GONE)
            } else {
                (adView.getIconView() as ImageView).setImageDrawable(nativeAd.getIcon()?.getDrawable())
                adView.getIconView()?.setVisibility(View.VISIBLE)
            }
            // The ad is attached only after every asset view is set and filled, so the ad view is
            // linked to the ad with its final content.
            adView.setNativeAd(nativeAd)
            val sharedPrefHelper = activity.sharedPrefHelper
            val binding: VideoViewBinding = activity.binding as VideoViewBinding
            val adContainer: ViewGroup
            // Only the exact value "top" picks the top slot, and any other value, null included,
            // uses the bottom one. For example, a stored "center" places the ad at the bottom.
            if (sharedPrefHelper.getViewerNativeGravity() == "top") {
                binding.topAdContainer.setVisibility(View.VISIBLE)
                binding.topAdPlaceholder.setVisibility(View.GONE)
                binding.topAdPlaceholder.stopShimmer()
                // The placeholder is hidden and its shimmer stopped, and the container is cleared
                // so that it holds only the new ad view.
                binding.topAdContainer.removeAllViews()
                adContainer = binding.topAdContainer
            } else {
                binding.bottomAdContainer.setVisibility(View.VISIBLE)
                binding.bottomAdPlaceholder.setVisibility(View.GONE)
                binding.bottomAdPlaceholder.stopShimmer()
                binding.bottomAdContainer.removeAllViews()
                adContainer = binding.bottomAdContainer
            }
            adContainer.addView(adView)
        }
    }

    /**
     * Acts only when the owner's g.b() returns true and the task's h.a() is non-null; task.g is
     * read under the task's own lock, and task.g(0L) runs only if that read gave false.
     */
    override fun onSuccess(o: Any?) {
        val messaging = owner as FirebaseMessaging
        val task: messaging.d0_2 = o as messaging.d0_2
        if (messaging.g.b()) {
            if (task.h.a() != null) {
                val isComplete: Boolean
                synchronized(task) { isComplete = task.g }
                if (!isComplete) {
                    task.g(0L)
                }
            }
        }
    }

    /**
     * Forwards the owner's i.d value unchanged to the given listener's U.
     */
    override fun c(o: Any?) {
        val state = owner as PlaybackInfo
        val listener: Player.Listener = o as Player.Listener
        listener.U(state.i.d)
    }
}
