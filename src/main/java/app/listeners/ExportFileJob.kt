/*
 * Records a saved copy of the status shown in a VideoViewActivity, in the same way as
 * copyToDownloads. The difference is that the first StatusData field becomes
 * Constants.savedStatusPath joined with the file name from statusUri. The entry goes first in
 * savedList, and the dialog and UI updates run on the main thread.
 */
package app.listeners

import android.net.Uri
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.status.StatusData
import app.statussaver.Constants
import java.io.File
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.VideoViewActivity

suspend fun exportFile(activity: VideoViewActivity) {
    if (Looper.myLooper() == null) {
        Looper.prepare()
    }
    Constants.downloadStatus(activity.statusData, activity)
    val file = File(activity.statusData.statusUri)
    // Only the last path segment of statusUri is kept, so a statusUri ending in b.jpg gives
    // <savedStatusPath>/b.jpg.
    val file2 = File(Uri.parse(Constants.savedStatusPath).toString(), file.name)
    val savedStatusUrl = file2.absolutePath
    val downloaded = StatusData(
        savedStatusUrl,
        activity.statusData.fullPath,
        activity.statusData.path,
        activity.statusData.extension,
        activity.statusData.savedPath,
        activity.statusData.packageName,
        activity.statusData.fileType,
        activity.statusData.isSelected,
        activity.statusData.file,
        activity.statusData.isSaved
    )
    activity.savedList.add(0, downloaded)
    // The dialog and view calls are switched to Dispatchers.Main.
    withContext(Dispatchers.Main) {
        activity.loadingDialog.dismiss()
        activity.hideSystemUi()
        activity.updateDownloadButton()
    }
}
