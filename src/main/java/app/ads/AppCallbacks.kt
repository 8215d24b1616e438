/*
 * Groups several unrelated callback interfaces into one class built around a single untyped
 * target. The callbacks are a FLAC sample lookup, a task continuation that turns a response bundle
 * into a string or an IOException, a LiveData observer that feeds saved statuses into a fragment,
 * and a native-ad listener for the main activity. Most methods cast target to the type their
 * callback needs, so an instance only works for the callbacks its target fits; any other call
 * fails with ClassCastException.
 */
package app.ads

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.status.SavedFragment
import app.statussaver.Constants
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.ExoPlayerImplInternal
import model.status.StatusData
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity
import java.io.IOException
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.analytics.AnalyticsListener

/**
 * target is stored untyped, so a wrong target type is not caught until the first callback that
 * casts it.
 */
class AppCallbacks(@JvmField val target: Any?) : ExoPlayerImplInternal.e_2, ListenerSet.Event<Any?>, BinarySearchSeeker.SeekTimestampConverter, Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, NativeAd.OnNativeAdLoadedListener, Observer<Any?> {

        public override fun a(value: Long): Long {
            // Passes the value straight to getSampleNumber on the FLAC metadata held in target,
            // with no bounds applied here.
            return (target as FlacStreamMetadata).getSampleNumber(value)
        }


    /** Reads the registration id from the response bundle, or throws the reported error. */
    override fun then(task: Task<Any?>): Any? {
        // getResult with IOException::class.java rethrows an IOException from a failed task as it
        // is, rather than wrapping it.
        val bundle = task.getResult(IOException::class.java) as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // Keys are tried in order: registration_id, then unregistered. The first present one is
        // returned, so an unregistered response also yields a non-null string.
        var string = bundle.getString("registration_id")
        if (string == null) {
            string = bundle.getString("unregistered")
            if (string == null) {
                val error = bundle.getString("error")
                // The literal RST becomes INSTANCE_ID_RESET, and any other error string is thrown
                // unchanged; for example, error=X gives IOException("X").
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                } else if (error != null) {
                    throw IOException(error)
                } else {
                    // A bundle with none of the three keys is logged with a stack trace and
                    // reported with the same message as a null bundle.
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
        }
        return string
    }

        @Suppress("UNCHECKED_CAST")
        public override fun onChanged(value: Any?) {
            (target as SavedFragment).run {
                // The observed value replaces savedItems wholesale. The cast is unchecked, so a
                // non-list value fails here, while wrong element types fail only when an element
                // is used.
                savedItems = value as ArrayList<StatusData>
                Log.d("statusList", "on saved observer : " + savedItems.size)
                adapter?.updateList(savedItems)
                // A non-empty list hides the empty-state layout with blank texts, and an empty
                // list shows it with the no-saved-status strings.
                if (savedItems.isNotEmpty()) {
                    Constants.showLayout(
                        View.GONE,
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
                    Constants.showLayout(View.VISIBLE, this.getString(R.string.no_save_status), this.getString(R.string.saveimageandvidefrist), "", this.getString(R.string.how_to_use), binding.emptyLayout, binding.title, binding.body, binding.subBody, binding.openWhatsAppBtn, binding.progressBar, null, null, "", "", null, null)
                }
            }
        }

    override fun onNativeAdLoaded(ad: NativeAd) {
        (target as MainActivity).run {
            // A finishing or recreating activity destroys the new ad instead of storing it.
            if (this.isFinishing || this.isChangingConfigurations) {
                ad.destroy()
                println("qtk: load ad destroyed called")
            } else{
                    // The previous ad is destroyed before its reference is replaced, so the
                    // activity holds only the latest loaded ad.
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
    /**
     * Casts the listener rather than target and forwards the event; target is not used here.
     */
    public override fun c(listener: Any?) {
        (listener as AnalyticsListener).f0()
    }
        /**
         * Ignores value and wraps target in an already-completed task, so the chain continues with
         * target as its result.
         */
        public override fun then(value: Any?): Task<Any?> {
            return Tasks.forResult(target as com.google.firebase.remoteconfig.internal.b_2.a_2)
        }
    }
