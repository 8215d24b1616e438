/*
 * Saves the status shown in a VideoViewActivity and records a copy under the device's Download
 * folder. It runs Constants.downloadStatus, builds a StatusData that points at the destination
 * path, puts it first in savedList, then closes the dialog and refreshes the UI on the main
 * thread.
 */
package app.listeners

import android.os.Environment
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.status.StatusData
import app.statussaver.Constants
import java.io.File
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.VideoViewActivity

suspend fun copyToDownloads(activity: VideoViewActivity) {
    // Prepares a Looper only when this thread has none, because preparing one twice on the same
    // thread throws.
    if (Looper.myLooper() == null) {
        Looper.prepare()
    }
    Constants.downloadStatus(activity.statusData, activity)
    val source = File(activity.statusData.fullPath)
    // For example, folderName "X" and a source named a.mp4 give <external
    // storage>/Download/X/a.mp4.
    val destinationPath =
        Environment.getExternalStorageDirectory().toString() + "/Download/" + activity.folderName + "/" + source.name
    val downloaded = StatusData(
        activity.statusData.statusUri,
        activity.statusData.fullPath,
        destinationPath,
        activity.statusData.extension,
        activity.statusData.savedPath,
        activity.statusData.packageName,
        activity.statusData.fileType,
        activity.statusData.isSelected,
        activity.statusData.file,
        activity.statusData.isSaved
    )
    // Index 0 puts the newest save first.
    activity.savedList.add(0, downloaded)
    withContext(Dispatchers.Main) {
        activity.loadingDialog.dismiss()
        activity.hideSystemUi()
        activity.updateDownloadButton()
    }
}
