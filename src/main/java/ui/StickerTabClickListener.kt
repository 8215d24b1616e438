package ui

import android.view.View
import app.listeners.StatusRefreshJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

/** The sticker tab of the main screen, which has no page of its own: it refreshes the statuses. */
class StickerTabClickListener(private val activity: MainActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        CoroutineScope(Dispatchers.IO).launch { StatusRefreshJob(activity).invokeSuspend() }
    }
}
