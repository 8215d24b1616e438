/*
 * Does one of two jobs, picked by mode, with the constructor arguments cast to the types that job
 * needs. The saving job first gathers the adapter's selected items that have a non-empty uri. It
 * then saves each one, through saveToDownloads above Q or a file copy on older versions, and
 * reports every saved item to the adapter's page callback. A failure on one item is logged and
 * skipped. The UI work of hiding the progress dialog, an optional toast and ending action mode is
 * posted to the activity's UI thread at the end.
 */
package app.download

import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.statussaver.Constants
import app.status.ui.StatusGridAdapter
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import model.status.StatusData
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import java.io.File
import java.util.ConcurrentModificationException
import java.util.Objects

/**
 * mode 0 tells a video renderer listener, through its dispatcher, that the renderer was disabled;
 * any other value treats the arguments as an adapter and view holder and saves the selected
 * statuses. Arguments are cast in run, so wrong types throw ClassCastException.
 */
class DownloadTask(val target: Any, val argument: Any, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val eventDispatcher = target as VideoRendererEventListener.EventDispatcher?
                val decoderCounters = argument as DecoderCounters
                // Throws NullPointerException when the cast gave null, before the monitor is
                // taken.
                Objects.requireNonNull(eventDispatcher)
                // The empty block waits until no other thread holds decoderCounters's monitor, and
                // makes that thread's writes visible here.
                synchronized(decoderCounters) {}
                eventDispatcher!!.b.k(decoderCounters)
            }

            else -> {
                val adapter = target as StatusGridAdapter
                val holder = argument as StatusGridAdapter.StatusViewHolder

                // Set once any item is saved, and only then is the toast shown.
                var saved = false

                // Selected items are copied out first. If statusList changes while it is walked,
                // the outer catch skips all saving but still reaches the UI block.
                val downloadList = ArrayList<StatusData>()
                // If statusList is null, nothing is saved and no toast is shown.
                if (adapter.statusList != null) {
                    try {
                        for (item in adapter.statusList!!) {
                            if (item.statusUri.isNotEmpty() && item.isSelected) {
                                downloadList.add(item)
                            }
                        }
                        Log.d("klk", "download list size ${downloadList.size}")
                        val downloadsPath = Constants.getDownloadFolder(holder.context)
                        // If the download folder path contains this app's package name, that name
                        // is the folder name; otherwise the fixed name is used.
                        val folName =
                            if (downloadsPath.contains(holder.context.packageName)) holder.context.packageName else "WhatsAppStatusSaver"

                        for (statusItem in downloadList) {
                            try {
                                Log.d("klk", "inner loop")
                                // Above Q, saving goes through saveToDownloads. A file with the
                                // same name already in downloadsPath is skipped, and it neither
                                // counts as saved nor reaches the page callback.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                    val file = File(downloadsPath, statusItem.file.name)

                                    if (!file.exists()) {
                                        Constants.saveToDownloads(
                                            holder.context, statusItem.statusUri, statusItem.file.nameWithoutExtension,
                                            statusItem.fileType,
                                            statusItem.extension, statusItem.fullPath,
                                            folName
                                        )
                                        adapter.pageCallback.addItem(statusItem)
                                        saved = true

                                        Log.d("klk", "file downloaded")
                                    }
                                } else {
                                    // copiedCount is passed through the copy and stored back
                                    // for the next item. A result of -1 is not reported as
                                    // downloaded.
                                    adapter.copiedCount = Constants.copyFileOrDirectory(
                                        holder.context,
                                        adapter.copiedCount,
                                        statusItem.statusUri,
                                        Constants.savedStatusPath
                                    )
                                    if (adapter.copiedCount != -1){
                                        adapter.pageCallback.addItem(statusItem)
                                        saved = true
                                    }
                                }
                            } catch (e: Exception) {
                                // Catching per item keeps one failed save from ending the loop
                                // over the remaining items.
                                e.printStackTrace()
                                Log.d("klk", "catch executed")
                            }
                        }
                    } catch (e: ConcurrentModificationException) {
                        e.printStackTrace()
                    }
                    // holder.context must be an AppCompatActivity, or this cast throws and the
                    // dialog stays shown.
                    val activity = holder.context as AppCompatActivity
                    activity.runOnUiThread {
                        holder.hideProgressDialog()
                        if (saved) Toast.makeText(activity, R.string.downloaded, Toast.LENGTH_SHORT).show()
                        // actionMode may be null; when it is set, finishing it ends selection mode
                        // after the save.
                        adapter.actionMode?.finish()
                    }
                }
            }
        }
    }
}
