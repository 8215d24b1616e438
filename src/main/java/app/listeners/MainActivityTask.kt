/*
 * Runs one of three UI and ad steps on a MainActivity. Action 0 sets the app-open preference flag,
 * and action 1 repaints the bottom bar with the status tab selected. Any other action sets up the
 * app-open ad manager, requests the home native ad, then walks a chain of preference, permission
 * and API-level checks that decide whether to hide the system UI or show the native ad. The steps
 * share the AppPreferences instance and the activity's isAdShowing, native-ad flags and binding.
 * Paths that return early skip the preference resets at the end of the chain.
 */
package app.listeners

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AppCallbacks
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import app.statussaver.AppContextProvider
import app.statussaver.AppPreferences
import app.statussaver.Constants
import statussaver.saveit.videodownloader.downloadwhatsappstatus.MyApplication
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

/**
 * Runs one of three steps chosen by action: 0, 1, or any other value.
 */
class MainActivityTask(private val activity: MainActivity, private val action: Int) :
    Runnable {
    /**
     * Each run executes exactly one when branch, and nothing runs after the when.
     */
    override fun run() {
        when (action) {
            // The safe call skips the write when getInstance returns null, whereas the else branch
            // uses !! and would throw in the same case.
            0 -> AppPreferences.getInstance(activity)?.setShowAppOpen(true)

            // Restores the bottom bar with the status tab selected: status text and icon in
            // textColor, sticker and setting in the unselected color with transparent backgrounds.
            1 -> {
                // The send-message view is shown on every run of this branch, whatever title is
                // set.
                activity.binding.sendMessage.visibility = View.VISIBLE
                // The shortcut icon follows the toolbar title; any title other than the status
                // string gets the business icon.
                if (activity.binding.toolbarTitle.text == activity.getString(R.string.whatsapp_status)) {
                    activity.binding.goToWhatsapp.setImageResource(R.drawable.ic_whatsapp)
                } else {
                    activity.binding.goToWhatsapp.setImageResource(R.drawable.ic_businesswhatsapp)
                }
                // inApp is only made visible here; when isPurchased is true its current visibility
                // is left untouched.
                if (!activity.isPurchased) activity.binding.inApp.visibility = View.VISIBLE
                activity.binding.status.setBackgroundResource(R.drawable.bottom_tabs_design)
                activity.binding.statusText.setTextColor(
                    activity.resources
                        .getColor(R.color.textColor)
                )
                activity.binding.stickerText.setTextColor(
                    activity.resources.getColor(
                        R.color.unselected_tab_text_color
                    )
                )
                activity.binding.settingText.setTextColor(
                    activity.resources
                        .getColor(R.color.unselected_tab_text_color)
                )
                activity.binding.sticker.setBackgroundResource(R.drawable.transparent)
                activity.binding.setting.setBackgroundResource(R.drawable.transparent)
                // SRC_IN paints the color only where the icon has pixels, so the icon's shape is
                // kept and only its color changes.
                activity.binding.settingIcon.setColorFilter(
                    ContextCompat.getColor(activity, R.color.unselected_tab_text_color),
                    PorterDuff.Mode.SRC_IN
                )
                activity.binding.stickerIcon.setColorFilter(
                    ContextCompat.getColor(activity, R.color.unselected_tab_text_color),
                    PorterDuff.Mode.SRC_IN
                )
                activity.binding.statusIcon.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.textColor
                    ), PorterDuff.Mode.SRC_IN
                )
            }

            else -> {
                // Nothing in this block runs while an ad is showing.
                if (!activity.isAdShowing) {
                    activity.binding
                    // With no context, the app-open manager setup is skipped, but the native ad
                    // request and the later checks still run.
                    if (AppContextProvider.getInstance().context != null) {
                        // The cast throws if the provided context is not a MyApplication.
                        val application = AppContextProvider.getInstance().context as MyApplication
                        // The manager is created and registered once; later runs find it non-null
                        // and skip adding the lifecycle callbacks and observer again.
                        if (application.appOpenAdManager == null) {
                            // The application is registered both for activity lifecycle callbacks
                            // and as a process lifecycle observer before its manager exists. The
                            // null check above keeps these registrations from being added twice.
                            application.registerActivityLifecycleCallbacks(application)
                            ProcessLifecycleOwner.get().lifecycle.addObserver(application)
                            // AppOpenAdManager is an inner class, so this instance is tied to this
                            // application object.
                            val manager = application.AppOpenAdManager()
                            application.appOpenAdManager = manager
                            // The manager is stored on the application before its first load, so a
                            // later run finds it non-null even while that load is still pending.
                            manager.loadAd(application)
                        }
                    }
                    // Without network, no request is made and the native-ad flags keep their
                    // previous values.
                    if (Constants.isNetworkAvailable(activity)) {
                        println("qtk: load ad called")
                        // Flags are set before loadAd so the listeners start from a loading,
                        // not-loaded state.
                        activity.isNativeAdLoading = true
                        activity.isNativeAdLoaded = false
                        // The native ad unit id comes from a string resource.
                        val adUnitId = activity.getString(R.string.admob_home_native)
                        // The loaded native ad goes to AppCallbacks, while load events go to
                        // MainActivityAdCallback; both receive the activity.
                        val adLoader = AdLoader.Builder(activity, adUnitId)
                            .forNativeAd(AppCallbacks(activity))
                            .withAdListener(MainActivityAdCallback(activity))
                            .build()
                        // The request carries no custom targeting; it is a default AdRequest.
                        adLoader.loadAd(AdRequest.Builder().build())
                    }
                    // In this branch inApp is shown without checking isPurchased, unlike action 1.
                    // When an ad is showing, onPurchased is called instead.
                    activity.binding.inApp.visibility = View.VISIBLE
                } else activity.onPurchased()
                // From here each path either returns or falls through to the resets at the bottom;
                // any earlier return leaves both splash flags and rateUsCount unchanged.
                if (activity.intent.getBooleanExtra("isPermissionAllowed", false)
                    && !activity.isAdShowing
                ) {
                    // Above API 29 access is checked through persisted URI permissions; on older
                    // versions through READ_EXTERNAL_STORAGE.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        // This needs a persisted URI permission and no ad showing; otherwise the
                        // run returns with the flags unchanged.
                        if (Constants.hasPersistedUriPermission(activity) && !activity.isAdShowing) {
                            // True when exactly one of the status and business folder permissions
                            // is held; either way the flags below are reset.
                            if (Constants.hasStatusFolderPermission(activity) && !Constants.hasBusinessFolderPermission(
                                    activity
                                ) ||
                                !Constants.hasStatusFolderPermission(activity) && Constants.hasBusinessFolderPermission(
                                    activity
                                )
                            ) {
                                Log.d("tpj:", "if executed")
                                // Only the single-folder case hides the system UI.
                                activity.hideSystemUi()
                            } else {
                                Log.d("tpj:", "else executed")
                            }
                        } else {
                            return
                        }
                    } else {
                        // On API 29 and below this branch always returns here. That means with
                        // isPermissionAllowed set, those versions never reach the flag resets.
                        return
                    }
                    // This branch resets both splash flags but returns before rateUsCount is
                    // incremented.
                    AppPreferences.getInstance(activity)!!
                        .purchaseShowJustFromSplash = false
                    AppPreferences.getInstance(activity)!!
                        .rateUsShowJustFromSplash = false
                    // This return keeps the run from falling into the rateUsCount increment at the
                    // bottom.
                    return
                } else if (!AppPreferences.getInstance(activity)!!.isHowToUseDialogShown) {
                    // On newer APIs, the system UI is hidden only when three things hold: a
                    // persisted URI permission exists, the purchase-from-splash flag is set, and
                    // no ad is showing. Every other combination returns.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        if (Constants.hasPersistedUriPermission(activity)) {
                            if (AppPreferences.getInstance(activity)!!.isPurchaseShowJustFromSplash
                            ) {
                                if (!activity.isAdShowing) {
                                    activity.hideSystemUi()
                                } else {
                                    return
                                }
                            } else {
                                return
                            }
                        } else {
                            return
                        }
                    } else if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // This is the older-API counterpart of the checks above, with
                        // READ_EXTERNAL_STORAGE replacing the persisted URI permission.
                        if (AppPreferences.getInstance(activity)!!.isPurchaseShowJustFromSplash
                        ) {
                            if (!activity.isAdShowing) {
                                activity.hideSystemUi()
                            } else {
                                return
                            }
                        } else {
                            return
                        }
                    } else {
                        return
                    }
                    // Like the first branch, this one returns before rateUsCount is incremented.
                    AppPreferences.getInstance(activity)!!
                        .purchaseShowJustFromSplash = false
                    AppPreferences.getInstance(activity)!!
                        .rateUsShowJustFromSplash = false
                    // Both flags are reset only after hideSystemUi ran. Any return above leaves
                    // them set for a later run.
                    return
                } else if (AppPreferences.getInstance(activity)!!.rateUsCount % 2 == 0) {
                    // Whenever this branch is chosen over the two below, it depends only on the
                    // parity of rateUsCount. Because a completed run adds one, runs that reach the
                    // end alternate between them. For example, count 3 (odd) takes the lower
                    // branches and becomes 4, so the next run takes this one.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        // Once isRated is true, this branch always returns, so an even count stops
                        // advancing on newer APIs.
                        if (!AppPreferences.getInstance(activity)!!.isRated) {
                            if (Constants.hasPersistedUriPermission(activity)) {
                                // Read straight from prefs with default false, so a missing key
                                // skips the ad and returns.
                                if (AppPreferences.getInstance(activity)!!
                                        .prefs.getBoolean("rateUsShowJustFromSplash", false)
                                ) {
                                    // Without network no ad is shown, but the run still falls
                                    // through to the resets and the increment.
                                    if (Constants.isNetworkAvailable(activity)) {
                                        // showNativeAd is called here without checking
                                        // isAdShowing, unlike the hideSystemUi paths.
                                        activity.showNativeAd()
                                    }
                                } else {
                                    return
                                }
                            } else {
                                return
                            }
                        } else {
                            return
                        }
                    } else if (!AppPreferences.getInstance(activity)!!.isRated) {
                        // On older APIs, READ_EXTERNAL_STORAGE stands in for the persisted URI
                        // permission. The same isRated and splash-flag gates apply.
                        if (ContextCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            if (AppPreferences.getInstance(activity)!!
                                    .prefs.getBoolean("rateUsShowJustFromSplash", false)
                            ) {
                                if (Constants.isNetworkAvailable(activity)) {
                                    // As on newer APIs, a missing network skips the ad but still
                                    // reaches the resets and the increment.
                                    activity.showNativeAd()
                                }
                            } else {
                                return
                            }
                        } else {
                            return
                        }
                    } else {
                        // A rated user on an older API also returns here, leaving rateUsCount
                        // unchanged.
                        return
                    }
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    // For an odd count on newer APIs, the gates are the same as in the how-to-use
                    // branch. Here, though, success falls through to the increment instead of
                    // returning.
                    if (Constants.hasPersistedUriPermission(activity)) {
                        if (AppPreferences.getInstance(activity)!!.isPurchaseShowJustFromSplash
                        ) {
                            if (!activity.isAdShowing) {
                                activity.hideSystemUi()
                            } else {
                                return
                            }
                        } else {
                            return
                        }
                    } else {
                        return
                    }
                } else if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // This is the older-API form of the odd-count path, gated on the
                    // purchase-from-splash flag and the ad state.
                    if (AppPreferences.getInstance(activity)!!
                            .isPurchaseShowJustFromSplash
                    ) {
                        if (!activity.isAdShowing) {
                            activity.hideSystemUi()
                        } else {
                            return
                        }
                    } else {
                        return
                    }
                } else {
                    // Without the read permission, nothing is reset and the count stays the same.
                    return
                }
                // Reached only from the rate branch or the last two branches; resets both splash
                // flags and advances rateUsCount by one.
                AppPreferences.getInstance(activity)!!
                    .purchaseShowJustFromSplash = false
                // Both splash flags are cleared, so the splash-only checks above fail on later
                // runs until something sets them again.
                AppPreferences.getInstance(activity)!!
                    .rateUsShowJustFromSplash = false
                // The count is read and written through two separate getInstance calls, adding
                // exactly one per completed run. For example, 4 becomes 5, which sends the next
                // run to the odd-count branches.
                AppPreferences.getInstance(activity)!!.rateUsCount =
                    AppPreferences.getInstance(
                        activity
                    )!!.rateUsCount + 1
            }
        }
    }
}
