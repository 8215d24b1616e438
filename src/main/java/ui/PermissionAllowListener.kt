package ui

import android.app.Dialog
import android.view.View
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

/** Allow button of the no-folder permission dialog: closes it and asks for folder access again. */
class PermissionAllowListener(private val activity: MainActivity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        activity.requestFolderPermission()
    }
}
