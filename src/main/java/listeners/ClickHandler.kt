package listeners

import android.view.View
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

/** The toolbar's remove-ads button: opens the purchase dialog. */
class ClickHandler(private val activity: MainActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.inAppPurchasingDialog()
    }
}
