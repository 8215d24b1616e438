/*
 * Deletes the status file shown in VideoViewActivity, drops its entry from the saved list, then on
 * the main thread publishes that list through DataHolder and finishes the activity with RESULT_OK.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import holder.DataHolder
import app.statussaver.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.VideoViewActivity

class VideoDeleteJob (val activity: VideoViewActivity){

    suspend fun invokeSuspend() {

        Constants.deleteForAndroid11(activity.folderName!!, activity.statusData)

        // Scans from the end and stops at the first match, so only one entry is removed even when
        // several entries share the statusUri.
        for (i in activity.savedList.size - 1 downTo 0) {
            if (activity.savedList[i].statusUri == activity.statusData.statusUri) {
                activity.savedList.removeAt(i)
                break
            }
        }
        // The updated list goes back through DataHolder; the result intent carries no
        // extras.
        withContext(Dispatchers.Main) {
            val resultIntent = Intent()
            DataHolder.getInstance().savedData = activity.savedList
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()
        }
    }
}
