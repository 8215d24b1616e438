/*
 * Handles several unrelated taps with one View.OnClickListener: the int type picks a branch, and
 * target is cast to that branch's host, whose views, analytics and preferences the branch then
 * drives. The branches cover the direct-chat WhatsApp checkbox, sharing a viewed status, closing a
 * dialog, the saved page's main button, the settings feedback entry and taps on a tap-guide
 * overlay. Branches 1, 3 and 4 also turn off the show-app-open preference.
 */
package app.listeners

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import app.guide.TapGuideView
import app.status.SavedFragment
import app.status.SettingFragment
import app.statussaver.AppPreferences
import app.statussaver.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.VideoViewActivity
import java.util.Objects

/**
 * type fixes the class target must have: 0 DirectChat, 1 VideoViewActivity, 2 Dialog, 3
 * SavedFragment, 4 SettingFragment, any other value TapGuideView. A mismatch throws
 * ClassCastException at the cast.
 */
class StatusActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val parent = target as DirectChat

                parent.mFirebaseAnalytics.logEvent("DIRECT_CHAT_ACTIVITY_WHATSAPP_CHECKBOX", null)

                run {
                    // Clearing the Business box while flipping the WhatsApp box leaves at most one
                    // of the two checked.
                    parent.binding.saveCheckBox.isChecked = false
                    parent.binding.updateCheckBox.isChecked =
                        !parent.binding.updateCheckBox.isChecked
                    // The fresh IO scope isn't tied to the activity's lifecycle, so closing the
                    // screen doesn't cancel the save.
                    CoroutineScope(Dispatchers.IO).launch { parent.saveWhatsappChoice() }
                }
            }

            1 -> {
                val parent = target as VideoViewActivity

                // The !! throws if getInstance returns null, even though this check only chooses
                // which event to log.
                if (AppPreferences.getInstance(parent)!!.getWhatsappSelection() ==
                    parent.getString(R.string.whatsapp_status)
                ) {
                    parent.mFirebaseAnalytics.logEvent("video_view_share_whatsapp", null)
                } else {
                    parent.mFirebaseAnalytics.logEvent("video_view_share_business_whatsapp", null)
                }

                val appPreferences = AppPreferences.getInstance(parent)
                appPreferences?.setShowAppOpen(false)

                val buildVersion = Build.VERSION.SDK_INT
                // Above Q means API 30 and up: the status is shared by its content Uri there (a
                // FileProvider one on the saved tab). Older versions pass the status data object.
                if (buildVersion > Build.VERSION_CODES.Q) {
                    // On the saved tab the copy is a plain File and needs a FileProvider Uri under
                    // packageName + ".provider". The other tabs already hold a content Uri as a
                    // string.
                    if (parent.fragName == parent.getString(R.string.saved)) {
                        Constants.shareUri(FileProvider.getUriForFile(parent, parent.packageName + ".provider", parent.statusData.file), parent)
                    } else {
                        Constants.shareUri(Uri.parse(parent.statusData.statusUri), parent)
                    }
                } else {
                    // shareWithOtherApp turns statusUri, a file path here, into a FileProvider Uri
                    // itself.
                    Constants.shareWithOtherApp(parent.statusData, parent)
                }
            }

            2 -> {
                val parent = target as Dialog

                parent.dismiss()
            }

            3 -> {
                val parent = target as SavedFragment

                val appPreferences = AppPreferences.getInstance(parent.requireContext())
                appPreferences?.setShowAppOpen(false)

                val buildVersion = Build.VERSION.SDK_INT
                if (buildVersion > Build.VERSION_CODES.Q) {
                    // The button's current text selects the action. The strings that
                    // showPermissionLayout and showLayout put on it must therefore match these
                    // resources.
                    if (parent.binding.openWhatsAppBtn.getText() == parent.getString(R.string.allowaccess)) {
                        if (parent.value == parent.getString(R.string.whatsapp_status)) {
                            parent.mFirebaseAnalytics.logEvent("WHATSAPP_HOME_SCREEN_ALL0W_PERMISSON_BTN", null)
                            // Checked in order: WhatsApp installed, then a status folder present
                            // (the path is "" when neither folder exists), and only then the
                            // folder picker.
                            if (!Constants.isAppInstalled(parent.requireContext(), "com.whatsapp", parent.getString(R.string.whatsapp_status))) {
                                Toast.makeText(parent.requireContext(), parent.getString(R.string.please_install_whatsapp), Toast.LENGTH_SHORT).show()
                            } else if (Constants.getWhatsAppStatusPath().isBlank()) {
                                Toast.makeText(parent.requireContext(), parent.getString(R.string.please_register_whatsapp), Toast.LENGTH_SHORT).show()
                            } else {
                                (parent.activity as MainActivity).requestFolderAccess()
                            }
                        } else {
                            parent.mFirebaseAnalytics.logEvent("BUSINESS_HOME_SCREEN_ALLOW_PERMISSON_BTN", null)
                            if (!Constants.isAppInstalled(parent.requireContext(), "com.whatsapp.w4b", parent.getString(R.string.businesswhtsapp))) {
                                Toast.makeText(parent.requireContext(), parent.getString(R.string.please_install_business_whatsapp), Toast.LENGTH_SHORT).show()
                            } else if (Constants.getBusinessStatusPath().isBlank()) {
                                Toast.makeText(parent.requireContext(), parent.getString(R.string.please_register_business), Toast.LENGTH_SHORT).show()
                            } else {
                                (parent.activity as MainActivity).requestFolderAccess()
                            }
                        }
                    } else if (parent.binding.openWhatsAppBtn.getText() == parent.getString(R.string.watch_status)) {
                        if (parent.value == parent.getString(R.string.whatsapp_status)) {
                            parent.mFirebaseAnalytics.logEvent("WHATSAPP_HOME_SCREEN_WATCH_STATUS_BTN", null)
                            // Only the WhatsApp branch checks the install. For Business, openApp
                            // simply returns when the package has no launch intent.
                            if (Constants.isAppInstalled(parent.requireContext(), "com.whatsapp", parent.getString(R.string.whatsapp))) {
                                Constants.openApp(parent.requireContext(), "com.whatsapp")
                            }
                        } else {
                            parent.mFirebaseAnalytics.logEvent("BUSINESS_HOME_SCREN_WATCH_STATUS_BTN", null)
                            Constants.openApp(parent.requireContext(), "com.whatsapp.w4b")
                        }
                    }
                } else {
                    if (parent.binding.openWhatsAppBtn.getText() == parent.getString(R.string.allowaccess)) {
                        if (parent.value == parent.getString(R.string.whatsapp_status)) {
                            parent.mFirebaseAnalytics.logEvent("WHATSAPP_HOME_SCREEN_ALL0W_PERMISSON_BTN", null)
                        } else {
                            parent.mFirebaseAnalytics.logEvent("BUSINESS_HOME_SCREEN_ALLOW_PERMISSON_BTN", null)
                        }
                        // Below API 30 both apps share one request for read and write storage,
                        // with request code 5.
                        Constants.requestStoragePermissions(parent.requireActivity())
                    } else if (parent.binding.openWhatsAppBtn.getText() == parent.getString(R.string.watch_status)) {
                        if (parent.value == parent.getString(R.string.whatsapp_status)) {
                            parent.mFirebaseAnalytics.logEvent("WHATSAPP_HOME_SCREEN_WATCH_STATUS_BTN", null)
                            if (Constants.isAppInstalled(parent.requireContext(), "com.whatsapp", parent.getString(R.string.whatsapp))) {
                                Constants.openApp(parent.requireContext(), "com.whatsapp")
                            }
                        } else {
                            parent.mFirebaseAnalytics.logEvent("BUSINESS_HOME_SCREN_WATCH_STATUS_BTN", null)
                            Constants.openApp(parent.requireContext(), "com.whatsapp.w4b")
                        }
                    }
                }
                // This runs after the API split on every version. The how-to-use text matches none
                // of the branches above, so only this block acts on it.
                if (parent.binding.openWhatsAppBtn.getText() == parent.getString(R.string.how_to_use)) {
                    parent.mFirebaseAnalytics.logEvent("HOW_TO_USE_IN_SAVED_FRAG", null)
                    val layoutInflater = parent.requireContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val customView = layoutInflater.inflate(R.layout.howtousedialoglayout, null)
                    // create() returns the AlertDialog itself, so window is already set. The
                    // transparent background leaves the custom layout's own shape visible.
                    val builder = AlertDialog.Builder(parent.requireContext()).create()
                    builder.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    val close = customView.findViewById<ImageView>(R.id.close)
                    val gotIt = customView.findViewById<TextView>(R.id.gotit)
                    // A tap outside no longer closes it; back still can, since cancelable is left
                    // on.
                    builder.setCanceledOnTouchOutside(false)
                    close!!.setOnClickListener(DialogClickListener(builder, 4))
                    gotIt!!.setOnClickListener(MultiActionClickListener(builder, 3))
                    builder.setView(customView)
                    builder.show()
                }
            }

            4 -> {
                val parent = target as SettingFragment

                parent.getAnalytics().logEvent("SETTINGS_FEEDBACK_CLICKED", null)
                // sendFeedbackEmail catches ActivityNotFoundException, so with no mail app the tap
                // only prints a stack trace.
                Constants.sendFeedbackEmail(parent.requireContext())
                val appPreferences = AppPreferences.getInstance(parent.requireContext())
                appPreferences?.setShowAppOpen(false)
            }

            else -> {
                val parent = target as TapGuideView

                // A tap on the target dismisses as a hit; a tap outside the highlighted area dismisses only when allowed
                if (parent.listener != null) {
                    if (parent.center != null) {
                        if (parent.isActive) {
                            // The tap type decides whether the touch point falls on targetArea;
                            // center holds x at index 0 and y at index 1.
                            val isUnlocked: Boolean = parent.getTapType()
                                .isHit(parent.targetArea, parent.touchX.toInt(), parent.touchY.toInt())
                            val touchDistance = parent.distance(
                                parent.center!![0],
                                parent.center!![1],
                                parent.touchX.toInt(),
                                parent.touchY.toInt()
                            )
                            // A touch within centerRadius of the center counts as on the
                            // highlight, even when isHit says no.
                            val lockMatching = touchDistance <= parent.centerRadius
                            if (isUnlocked) {
                                // isActive goes false before dismissing, so a second tap during
                                // the dismissal fails the isActive check and does nothing.
                                parent.isActive = false
                                Objects.requireNonNull(parent.listener)
                                parent.dismiss(true)
                            } else if (lockMatching) {
                                Objects.requireNonNull(parent.listener)
                            } else if (parent.dismissOnOutsideTouch) {
                                parent.isActive = false
                                Objects.requireNonNull(parent.listener)
                                parent.dismiss(false)
                            }
                        }
                    }
                }
            }
        }
    }
}
