/*
 * Routes clicks for several screens and dialogs through one listener, choosing the behaviour from
 * the type given at construction and casting target to the matching class. Type 0 opens the
 * country-code picker on the chat screen, and type 1 opens a messaging app or a how-to dialog from
 * the main screen. Type 2 closes the transparent activity, and any other value dismisses the
 * AlertDialog passed as target. If target and type don't match, the click throws
 * ClassCastException.
 */
package app.listeners

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.statussaver.Constants
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.TransparentActivity

class DialogClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0x00 -> {
                val activity = target as DirectChat
                val picker: CountryCodePicker = activity.binding.countryCodePicker
                // The picker's dialog is created lazily on first use
                // Later clicks show the same dialog instance again.
                picker.showCountryCodePickerDialog()
                return
            }
            0x01 -> {
                val activity = target as MainActivity
                // Clicks are ignored until the activity reports that it is ready.
                if (activity.isReady) {
                    // The analytics event depends only on whether the toolbar title is the
                    // business title; every other title logs the standard event.
                    if (activity.binding.toolbarTitle.text != activity.getString(R.string.businesswhtsapp)) {
                        activity.getAnalytics().logEvent("GOTO_WHATSPP_FROM_STATUSBAR_WHATSPP_ICON", null)
                    } else {
                        activity.getAnalytics().logEvent("GOTO_B_WHTSPP_FROM_STATUSBAR_WHTSPP_ICON", null)
                    }
                    try {
                        // The toolbar title decides which package to open, and only while
                        // canOpenWhatsapp is set. Each branch returns, so the how-to dialog
                        // appears only when neither title matches or opening is not allowed.
                        if ((activity.binding.toolbarTitle.text == activity.getString(R.string.businesswhtsapp)) && activity.canOpenWhatsapp) {
                            if (Constants.isAppInstalled(activity, "com.whatsapp.w4b", activity.getString(R.string.businesswhtsapp))) {
                                Constants.openApp(activity, "com.whatsapp.w4b")
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.business_whatsapp_not_installed), Toast.LENGTH_SHORT).show()
                            }
                            return
                        }
                        if ((activity.binding.toolbarTitle.text == activity.getString(R.string.whatsapp_status)) && activity.canOpenWhatsapp) {
                            if (Constants.isAppInstalled(activity, "com.whatsapp", activity.getString(R.string.whatsapp))) {
                                Constants.openApp(activity, "com.whatsapp")
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show()
                            }
                            return
                        }
                        activity.getAnalytics().logEvent("SETTINGS_how_to_use_ICON_CLICKED", null)
                        val dialogLayout: View = (activity.getSystemService("layout_inflater") as LayoutInflater).inflate(R.layout.howtousedialoglayout, null)
                        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                        // The dialog is created before its view is set; setView must run before
                        // show() for the layout to appear.
                        val dialog: AlertDialog = builder.create()
                        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        val closeButton = dialogLayout.findViewById<View>(R.id.close) as ImageView
                        val gotItButton = dialogLayout.findViewById<View>(R.id.gotit) as TextView
                        // Touching outside does not close the dialog, so only the close and got-it
                        // buttons dismiss it.
                        dialog.setCanceledOnTouchOutside(false)
                        closeButton.setOnClickListener(MultiActionClickListener(dialog, 0x03))
                        gotItButton.setOnClickListener(ButtonClickListener(dialog, 0x01))
                        dialog.setView(dialogLayout)
                        dialog.show()
                    } catch (_: Exception) { }
                }
                return
            }
            0x02 -> {
                val activity = target as TransparentActivity
                activity.finish()
                return
            }
            else -> {
                // Any type other than 0 to 2 lands here, so target must be an AlertDialog.
                val dialog = target as AlertDialog
                dialog.dismiss()
                return
            }
        }
    }
}
