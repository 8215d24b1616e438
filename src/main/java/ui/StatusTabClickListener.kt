package ui

import android.view.View
import app.listeners.MainClickListener
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

/** The status tab of the main screen: MainClickListener's main-screen branch. */
class StatusTabClickListener(activity: MainActivity, type: Int) : View.OnClickListener by MainClickListener(activity, type)
