package ui

import android.app.Activity
import android.content.Intent
import android.view.View
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

/**
 * type 1: the main screen's send button opens direct chat for the account named in the toolbar.
 * Any other type: a tap on the transparent hint closes it.
 */
class SendMessageOrHintClickListener(private val target: Activity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (type == 1) {
            val activity = target as MainActivity
            activity.startActivity(
                Intent(activity, DirectChat::class.java).putExtra("toolbarTitle", activity.toolbarTitle.text.toString())
            )
        } else {
            target.finish()
        }
    }
}
