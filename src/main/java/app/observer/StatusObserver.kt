/*
 * Watches one status directory and turns its file events into app events. The watched path picks a
 * package name, the directory path and a tree uri, which are used to build paths and document uris
 * for new files. Deletes and move-outs are split by extension into two lists under the observer's
 * lock. A main-looper handler flushes those lists one second after the last such event. Creates
 * and move-ins read two preferences that decide whether the file is saved, which event is posted
 * and whether a notification is shown.
 */
package app.observer

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.FileObserver
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import app.statussaver.Constants
import app.statussaver.KeyValue
import app.statussaver.NotificationChannelContext
import org.greenrobot.eventbus.EventBus
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity
import java.io.File

/**
 * ALL_EVENTS subscribes to every event type, and onEvent acts only on the ones it lists.
 * FileObserver delivers events on its own thread, not the main thread.
 */
class StatusObserver(val context: Context, path: String) :
    FileObserver(path, FileObserver.ALL_EVENTS) {

    /**
     * Bound to the main looper, so handleFilesGoneSilent runs on the main thread while addToList
     * runs on the observer's event thread.
     */
    var handler: Handler? = null
    val tag = "onProgress"
    var otherFiles = ArrayList<String>()
    /**
     * Names removed since the last flush: mp4 and opus names go here, and every other name goes to
     * otherFiles.
     */
    var mediaFiles = ArrayList<String>()
    var packageName: String = ""
    lateinit var whatsAppDirectoryPath: String
    /**
     * Tree document uri of the watched folder. onMovedTo appends an encoded separator and the file
     * name to it to address one file.
     */
    lateinit var uri: String

    companion object{
        const val NO_FLAGS = 0
    }

    init {
        // Set the package name, directory path and tree uri based on the provided path
        if (path == Constants.getBusinessStatusPath()) {
            packageName = "com.whatsapp.w4b"
            whatsAppDirectoryPath = Constants.getBusinessStatusPath()!!
            uri =
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses"
        } else {
            uri =
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
            whatsAppDirectoryPath = Constants.getWhatsAppStatusPath()!!
            packageName = "com.whatsapp"
        }

        handler = Handler(Looper.getMainLooper())
    }

    override fun onEvent(event: Int, name: String?) {
        Log.d("kgpt", "del event called $event")
        Log.d("eventValue", "onEvent: ")
        // Handle specific file system events
        when (event and FileObserver.ALL_EVENTS) {
            FileObserver.MOVED_FROM -> {
                Log.e(tag, "MOVED_FROM")
                addToList(name!!)
                // Each removal cancels the pending flush and schedules a new one 1000 ms later, so
                // a burst becomes one flush. For example, deletes at 0, 400 and 900 ms flush once
                // at 1900 ms. Passing null clears every callback on this handler.
                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({ handleFilesGoneSilent() }, 1000)
            }

            FileObserver.MOVED_TO, FileObserver.CREATE -> {
                // A created file and a moved-in file are both handled as a new status.
                onMovedTo(name)
            }

            FileObserver.DELETE -> {
                Log.d("kkt", "name is $name")
                addToList(name!!)
                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({ handleFilesGoneSilent() }, 1000)
            }

            FileObserver.MOVE_SELF -> {
                // Only logged; the observer stays on the path it was built with.
                Log.e(tag, "MOVE_SELF")
            }
        }
    }

    private fun addToList(name: String) {
        // Categorize the file based on its extension and add to the appropriate list
        val ext = Constants.getFileExtension(File(name))
        synchronized(this) {
            // Only mp4 and opus count as media. jpg files, names without an extension and all
            // others go to otherFiles.
            if (ext == "mp4" || ext == "opus") {
                mediaFiles.add(name)
            } else {
                otherFiles.add(name)
            }
        }
    }

    /**
     * Posts at most one event per non-empty list, so both events can fire in one call. Each list
     * is cleared after its event, and empty lists post nothing. The observer's event thread adds
     * to the lists, so both sides hold the observer's lock.
     */
    private fun handleFilesGoneSilent() {
        synchronized(this) {

            if (mediaFiles.isNotEmpty()) {

                Log.e(tag, "handleFilesGoneSilent")
                // A copy is posted because the list is cleared right after, and subscribers would
                // otherwise get an emptied list.
                EventBus.getDefault().post(KeyValue("WHATSAPP_EVENT_DELETE_FROM_DIRECTORY_OBSERVER_TO_WHATSAPP_FRAGMENT_FOR_VIDEO", ArrayList(mediaFiles)))
                mediaFiles.clear()
            }

            if (otherFiles.isNotEmpty()) {

                Log.e(tag, "handleFilesGoneSilent")
                EventBus.getDefault().post(KeyValue("WHATSAPP_EVENT_DELETE_FROM_DIRECTORY_OBSERVER_TO_WHATSAPP_FRAGMENT", ArrayList(otherFiles)))
                otherFiles.clear()
            }
        }
    }

    private fun onMovedTo(name: String?) {
        // Check if auto-save is enabled
        val prefs: SharedPreferences =
            context.getSharedPreferences("Pref_Name_STATUS_SAVER_NEW_", Context.MODE_PRIVATE)
        // Both default to false, so with no saved preferences nothing is saved or notified and
        // only the non-auto-save event is posted.
        val isAutoSave: Boolean = prefs.getBoolean("Pref_Auto_saved", false)
        val isToggleOn: Boolean = prefs.getBoolean("Pref_Notification", false)
        Log.e(tag, "MOVED_TO name $name $isAutoSave")

        // Send appropriate event based on auto-save preference and file type
        if (isAutoSave) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                val downloadsPath = Constants.getDownloadFolder(context)
                val folName =
                    if (downloadsPath.contains(context.packageName)) context.packageName else "WhatsAppStatusSaver"
                // Picked by substring in this order, with anything that is neither .mp4 nor .jpg
                // taken as .opus. For example, "abc.jpg" gives ".jpg" and a baseName of "abc".
                val fileExtension = if (name!!.contains(".mp4")) ".mp4"
                else if (name.contains(".jpg")) ".jpg"
                else ".opus"

                // replace removes every occurrence of the extension in the name, not just the
                // ending.
                val baseName = name.replace(fileExtension, "")
                val relativPath = "$uri%2F$name"
                // Directory path and name are joined without adding a separator.
                val fullPath = "$whatsAppDirectoryPath$name"
                val fileType = Constants.getFileExtension(File(name))
                val mimeType = Constants.getMimeType(File(name))

                Constants.saveToDownloads(
                    context,
                    relativPath,
                    baseName,
                    mimeType,
                    fileType,
                    fullPath,
                    folName
                )
            } else {
                // The copy count starts at 0 here and the returned count is dropped.
                Constants.copyFileOrDirectory(
                    context, 0, (whatsAppDirectoryPath + name), Constants.savedStatusPath
                )
            }

            // The event is posted after the save attempt whatever its result. Files that are not
            // mp4, opus or jpg are still saved but post no event.
            val ext = Constants.getFileExtension(File(name!!))
            if (ext == "mp4" || ext == "opus") {
                EventBus.getDefault().post(KeyValue("WHATSAPP_EVENT_AUTO_SAVE_SERVICE_TO_VID_FRAG", name))

            } else if (ext == "jpg") {
                EventBus.getDefault().post(KeyValue("WHATSAPP_EVENT_AUTO_SAVE_FROM_SERVICE_TO_IMAGE_FRAG", name))
            }
        } else {

            val ext = Constants.getFileExtension(File(name!!))
            if (ext == "mp4" || ext == "opus") {
                EventBus.getDefault().post(KeyValue("WHATSAPP_EVENT_FROM_SERVICE_TO_IMAGE_FRAG_FOR_VIDEO", name))
            } else if (ext == "jpg") {
                EventBus.getDefault().post(KeyValue("WHATSAPP_EVENT_FROM_SERVICE_TO_MAIN", name))
            }

        }

        Log.d("BuildVERSIONSDKINT ", "notification: $isToggleOn")
        if (isToggleOn) {
            Log.d("BuildVERSIONSDKINT ", "VERSION: ${Build.VERSION.SDK_INT >= Build.VERSION_CODES.O}")
            val icon: Int = R.mipmap.ic_launcher
            // The application context is used from here on, so the pending intent and notification
            // do not hold the observer's context.
            val context = context.applicationContext
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            // CLEAR_TASK with NEW_TASK starts MainActivity in a fresh task. The
                            // extra, set only in this branch, marks a launch from the
                            // notification.
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("is_notification", "is_notification")
                }


                // A fixed request code of 0 with FLAG_UPDATE_CURRENT makes every notification
                // reuse one PendingIntent and refresh its extras.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationContext = NotificationChannelContext(context)
                val notificationBuilder =
                    NotificationCompat.Builder(
                        notificationContext.applicationContext,
                        notificationContext.channelId
                    )

                notificationBuilder.apply {
                    setContentIntent(pendingIntent)
                    setContentTitle("Status Saver")
                    setContentText("New Status Available")
                    setSound(soundUri)
                    setAutoCancel(true)
                    // On O and above the channel's importance governs how the notification alerts,
                    // so this priority matters only to older behaviour.
                    priority = NotificationCompat.PRIORITY_LOW
                    setSmallIcon(icon)
                }

                // A fixed id of 3 makes each new status replace the earlier notification instead
                // of adding another.
                notificationContext.notificationManager.notify(
                    3,
                    notificationBuilder.build()
                )
            } else {

                val intent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                }


                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                var notificationBuilder: Notification.Builder? = null
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // Below O, Notification.Builder needs no channel, and the accent color comes
                    // from the app's resources.
                    notificationBuilder = Notification.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentText("New Status Available")
                        .setContentTitle("Status Saver")
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setColor(context.resources.getColor(R.color.selected_color))
                        .setOnlyAlertOnce(true)
                        .setContentIntent(pendingIntent)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationBuilder = Notification.Builder(context)
                        .setSmallIcon(icon)
                        .setContentText("New Status Available")
                        .setContentTitle("Status Saver")
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setOnlyAlertOnce(true)
                        .setContentIntent(pendingIntent)
                }

                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Id 4 is fixed on this path too, so repeated new statuses update one
                // notification.
                notificationManager.notify(4, notificationBuilder!!.build())
            }
        }
        Log.d("MOVED_TO", "onEvent: $name")
        Log.e(tag, "MOVED_TO")
    }

}
