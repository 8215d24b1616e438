/*
 * Handles clicks for several screens through a single listener, choosing the behaviour by the
 * action code fixed at construction and casting target to the type that action needs. A target of
 * the wrong type for its action throws ClassCastException on click. Code 0 toggles password
 * masking, 1 goes back, 2 dismisses a dialog and 3 steps a video viewer back one status. Code 4
 * drives the home-screen button, whose label text acts as its state, and any other code starts a
 * billing flow.
 */
package app.listeners

import android.os.Build
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.billing.BillingRepository.SkuList
import app.status.ImageFrag
import app.status.SettingFragment
import app.statussaver.AppPreferences
import app.statussaver.Constants
import com.potyvideo.library.AndExoPlayerView
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.AppLanguage
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.VideoViewActivity

class ClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val holder = target as PasswordFieldHolder
                // Does nothing when the holder has no input field.
                val input = holder.passwordInput ?: return
                // The cursor is saved before the transformation method is swapped and restored
                // afterwards, so the caret stays where it was.
                val cursorPosition = input.selectionEnd
                // A masked field becomes plain text by clearing the method. Any other state is
                // masked again.
                if (holder.passwordInput?.transformationMethod is PasswordTransformationMethod) {
                    holder.passwordInput?.transformationMethod = null
                } else {
                    holder.passwordInput?.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // selectionEnd is -1 when there is no selection, so restoring is skipped in that
                // case.
                if (cursorPosition >= 0) {
                    holder.passwordInput?.setSelection(cursorPosition)
                }
                holder.updateVisibility()
            }
            1 -> {
                val activity = target as AppLanguage
                // Going through the dispatcher lets any back callbacks registered on the activity
                // run before the default back handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            2 -> {
                val dialog = target as AlertDialog
                dialog.dismiss()
            }
            3 -> {
                val activity = target as VideoViewActivity
                // position indexes the current status, so the previous one is at position - 1. For
                // example, position 3 plays index 2 and leaves position at 2. At position 0 the
                // index is -1, so setSource's list access throws and the catch swallows it; by
                // then only job.start() has run.
                try {
                    activity.job.start()
                    val exoPlayerView = activity.binding.videoView
                    exoPlayerView.setSource(activity.statusList[activity.position - 1].statusUri)
                    activity.binding.playPauseButton.setImageResource(R.drawable.ic_baseline_pause_24)
                    activity.statusData = activity.statusList[activity.position - 1]
                    activity.position = activity.position - 1
                    activity.updateDownloadButton()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d("Exception", "Exception: " + Unit)
                }
            }
            4 -> {
                val fragment = target as ImageFrag
                // This runs on every click before any branch, even when no branch below matches. A
                // null instance skips the call.
                AppPreferences.getInstance(fragment.requireContext())?.setShowAppOpen(false)
                // Above API level Q, allow-access checks installation and the status path instead
                // of requesting storage permissions. Q and below take the else branch, which
                // requests them.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    // The branch is picked by comparing the button's current label with string
                    // resources. A label matching neither string does nothing beyond the
                    // preference update.
                    if (fragment.binding.openWhatsAppBtn.text == fragment.getString(R.string.allowaccess)) {
                        // Any value other than the whatsapp_status string takes the business path.
                        if (fragment.value == fragment.getString(R.string.whatsapp_status)) {
                            fragment.firebaseAnalytics.logEvent("WHATSAPP_HOME_SCREEN_ALL0W_PERMISSON_BTN",null)
                            if (!Constants.isAppInstalled(fragment.requireContext(), "com.whatsapp",fragment.getString(R.string.whatsapp_status))) {
                                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.please_install_whatsapp), Toast.LENGTH_SHORT).show()
                            } else {
                                // The registration prompt is reached only when the app is
                                // installed and the status path is not blank. The host activity
                                // must be MainActivity, or the cast throws.
                                if (Constants.getWhatsAppStatusPath().isNotBlank()) {
                                    (fragment.activity as MainActivity).showRegistrationPrompt()
                                } else {
                                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.please_register_whatsapp), Toast.LENGTH_SHORT).show()
                                }
                            }
                        } else {
                            fragment.firebaseAnalytics.logEvent("BUSINESS_HOME_SCREEN_ALLOW_PERMISSON_BTN",null)
                            // Same flow as the branch above, using the business package id, its
                            // status path and its own messages.
                            if (!Constants.isAppInstalled(fragment.requireContext(), "com.whatsapp.w4b",fragment.getString(R.string.businesswhtsapp))) {
                                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.please_install_business_whatsapp), Toast.LENGTH_SHORT).show()
                            } else {
                                if (Constants.getBusinessStatusPath().isNotBlank()) {
                                    (fragment.activity as MainActivity).showRegistrationPrompt()
                                } else {
                                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.please_register_business), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    } else if (fragment.binding.openWhatsAppBtn.text == fragment.getString(R.string.watch_status)) {
                        // Watch-status opens the app by package id when it is installed, and
                        // otherwise shows a not-installed toast.
                        if (fragment.value == fragment.getString(R.string.whatsapp_status)) {
                            fragment.firebaseAnalytics.logEvent("WHATSAPP_HOME_SCREEN_WATCH_STATUS_BTN",null)
                            if (Constants.isAppInstalled(fragment.requireContext(), "com.whatsapp",fragment.getString(R.string.whatsapp))) {
                                Constants.openApp(fragment.requireContext(), "com.whatsapp")
                            } else {
                                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            fragment.firebaseAnalytics.logEvent("BUSINESS_HOME_SCREN_WATCH_STATUS_BTN",null)
                            if (Constants.isAppInstalled(fragment.requireContext(), "com.whatsapp.w4b",fragment.getString(R.string.businesswhtsapp))) {
                                Constants.openApp(fragment.requireContext(), "com.whatsapp.w4b")
                            } else {
                                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.business_whatsapp_not_installed), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } else {
                    // On Q and below, allow-access has no install check: it logs the variant's
                    // event and then requests storage permissions from the host activity.
                    if (fragment.binding.openWhatsAppBtn.text == fragment.getString(R.string.allowaccess)) {
                        if (fragment.value == fragment.getString(R.string.whatsapp_status)) {
                            fragment.firebaseAnalytics.logEvent("WHATSAPP_HOME_SCREEN_ALL0W_PERMISSON_BTN",null)
                        } else {
                            fragment.firebaseAnalytics.logEvent("BUSINESS_HOME_SCREEN_ALLOW_PERMISSON_BTN",null)
                        }

                        Constants.requestStoragePermissions(fragment.requireActivity())

                    } else if (fragment.binding.openWhatsAppBtn.text == fragment.getString(R.string.watch_status)) {

                        // Watch-status here behaves the same as in the branch above Q.
                        if (fragment.value == fragment.getString(R.string.whatsapp_status)) {
                            fragment.firebaseAnalytics.logEvent("WHATSAPP_HOME_SCREEN_WATCH_STATUS_BTN",null)
                            if (Constants.isAppInstalled(fragment.requireContext(), "com.whatsapp",fragment.getString(R.string.whatsapp))) {
                                Constants.openApp(fragment.requireContext(), "com.whatsapp")
                            } else {
                                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            fragment.firebaseAnalytics.logEvent("BUSINESS_HOME_SCREN_WATCH_STATUS_BTN",null)
                            if (Constants.isAppInstalled(fragment.requireContext(), "com.whatsapp.w4b",fragment.getString(R.string.businesswhtsapp))) {
                                Constants.openApp(fragment.requireContext(), "com.whatsapp.w4b")
                            } else {
                                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.business_whatsapp_not_installed), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
            else -> {
                // Every action code other than 0 through 4 lands here.
                val fragment = target as SettingFragment
                // the object is only referenced, its value is not used
                SkuList.instance
                // viewModel is asserted non-null, so a click before it is set throws
                // NullPointerException.
                fragment.viewModel!!.startBillingFlow(fragment.requireActivity())
            }
        }
    }
}
