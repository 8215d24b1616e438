package connection

import androidx.lifecycle.Observer
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

/** A restored purchase removes the ads from the main screen. */
class ConnectionStateObserver(private val activity: MainActivity) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value == true) activity.onPurchased()
    }
}
