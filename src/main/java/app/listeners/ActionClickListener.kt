/*
 * Runs one click handler for three different screens, picking the behaviour from the integer type
 * given at construction and casting target to the matching screen class. Type 0 saves the chosen
 * language and restarts the main screen. Type 1 either asks to delete the viewed video or launches
 * copyToDownloads or exportFile on a background coroutine. Every other value opens a share chooser
 * from the settings fragment. If a type is paired with the wrong target, the first click throws
 * ClassCastException.
 */
package app.listeners

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import app.status.SettingFragment
import app.statussaver.AppPreferences
import app.statussaver.Constants
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.AppLanguage
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.VideoViewActivity

/**
 * Only 0x00 and 0x01 are matched explicitly, so any other type, not just 2, falls into the share
 * branch and needs a SettingFragment as target.
 */
class ActionClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0x00 -> {
                val activity = target as AppLanguage
                // Nothing happens until a language has been picked; the !! on the next lines
                // relies on this check.
                if (activity.selectedLanguage != null) {
                    AppPreferences.getInstance(activity)?.setAdClosed(false)
                    AppPreferences.getInstance(activity)?.setLocalize(activity.selectedLanguage!!)
                    // CLEAR_TASK together with NEW_TASK drops the whole back stack, so the main
                    // screen starts fresh after the language preference is written, and finish()
                    // also closes this screen.
                    activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                        putExtra("fromLangAdNotLoad", true)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                    activity.finish()
                }
                return
            }
            0x01 -> {
                val activity = target as VideoViewActivity
                // The mode comes from the button's current label: if it matches the localized
                // delete text, a confirmation dialog is shown; any other label takes the save
                // path.
                if (activity.binding.downloadText.text == activity.getString(R.string.delete)) {
                    if (AppPreferences.getInstance(activity)!!.whatsappSelection == activity.getString(R.string.whatsapp_status)) {
                        activity.mFirebaseAnalytics.logEvent("SAVED_SCREEN_VIDEO_VIEW_DELETE_WHATSAPP_STATUS", null)
                    } else {
                        activity.mFirebaseAnalytics.logEvent("SAVED_SCREEN_VIDEO_VIEW_DELETE_BUSINESS_WHATSAPP_STATUS", null)
                    }
                    val dialog = Dialog(activity)
                    dialog.setContentView(R.layout.deletedialoglayout)
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    val title = dialog.findViewById<View>(R.id.title) as TextView
                    val message = dialog.findViewById<View>(R.id.message) as TextView
                    val cancel = dialog.findViewById<View>(R.id.cancel) as TextView
                    val rate = dialog.findViewById<View>(R.id.rate) as TextView
                    val dm = DisplayMetrics()
                    title.text = activity.getString(R.string.delete_video)
                    message.text = activity.getString(R.string.doyouwanttodeletevideo)
                    activity.windowManager.defaultDisplay.getMetrics(dm)
                    val widthPixels = dm.widthPixels
                    val heightPixels = dm.heightPixels
                    val layoutParams = WindowManager.LayoutParams()
                    layoutParams.copyFrom(dialog.window!!.attributes)
                    // Only the width is used, at 80% of the screen (a 1080 px wide display gives
                    // 864 px); setLayout below passes WRAP_CONTENT for the height.
                    layoutParams.width = (widthPixels * 0.80f).toInt()
                    layoutParams.height = (heightPixels * 0.23f).toInt()
                    dialog.window!!.setLayout(layoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Cancel and confirm both receive this dialog, and the dismiss listener
                    // returns control to the activity however the dialog closes.
                    cancel.setOnClickListener(MultiClickListener(dialog, 0x03))
                    rate.setOnClickListener(DeleteConfirmClickListener(activity, dialog))
                    dialog.setOnDismissListener(DialogDismissListener(activity))
                    dialog.show()
                } else {
                    if (AppPreferences.getInstance(activity)!!.whatsappSelection == activity.getString(R.string.whatsapp_status)) {
                        activity.mFirebaseAnalytics.logEvent("video_view_download_whatsapp_STATUS", null)
                    } else {
                        activity.mFirebaseAnalytics.logEvent("video_view_download_business_whatsapp_STATUS", null)
                    }
                    // Above API 29 the check looks for a file with the source's name inside
                    // Download/<folderName> on external storage; on older versions
                    // Constants.isAlreadySaved decides from the source path.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        Log.d("amdf", " greater than 10")
                        val path = Environment.getExternalStorageDirectory().toString() + "/Download/" + activity.folderName
                        Log.d("amdf", "path: $path")
                        Log.d("amdf", activity.statusData.file.name)
                        if (!File(path, activity.statusData.file.name).exists()) {
                            activity.showLoading()
                            // A new scope with its own Job is built on each click and no reference
                            // to it is kept; the copy runs on the IO dispatcher, off the main
                            // thread.
                            val scope = kotlinx.coroutines.CoroutineScope(Dispatchers.IO + Job())
                            scope.launch {
                                copyToDownloads(activity)
                            }
                        } else {
                            Toast.makeText(activity.applicationContext, activity.getString(R.string.file_already_downloaded), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        if (Constants.isAlreadySaved(File(activity.statusData.path))) {
                            Toast.makeText(activity.applicationContext, activity.getString(R.string.file_already_downloaded), Toast.LENGTH_SHORT).show()
                        } else {
                            activity.showLoading()
                            val scope = kotlinx.coroutines.CoroutineScope(Dispatchers.IO + Job())
                            scope.launch {
                                exportFile(activity)
                            }
                        }
                    }
                }
                return
            }
            else -> {
                val fragment = target as SettingFragment
                fragment.getAnalytics().logEvent("SETTINGS_SHARE_CLICKED", null)
                val context: Context = fragment.requireContext()
                // Any failure while starting the chooser is swallowed, and the preference below is
                // still written either way.
                try {
                    val sendIntent = Intent("android.intent.action.SEND")
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name")
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\n                    \nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=statussaver.saveit.videodownloader.downloadwhatsappstatus\n                    ".trimIndent())
                    context.startActivity(Intent.createChooser(sendIntent, "choose one"))
                } catch (_: Exception) { }
                AppPreferences.getInstance(fragment.requireContext())?.setShowAppOpen(false)
                return
            }
        }
    }
}
