package app.launcher

import android.content.Intent
import model.status.StatusData

/**
 * What a status grid asks of the page that hosts it: start a viewer intent, and read, replace or
 * add to the saved list that the viewer works on.
 */
interface IntentLauncherCallback {
    fun onIntentLaunch(intent: Intent)

    fun setList(list: ArrayList<StatusData>)

    fun addItem(item: StatusData)

    fun getList(): ArrayList<StatusData>
}
