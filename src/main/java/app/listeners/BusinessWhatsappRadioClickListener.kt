package app.listeners

import android.view.View
import android.widget.PopupWindow
import android.widget.RadioButton
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

/** The WhatsApp Business radio of the source popup: the same as a tap on its row. */
class BusinessWhatsappRadioClickListener(activity: MainActivity, other: RadioButton, own: RadioButton, popup: PopupWindow) :
    View.OnClickListener by BusinessWhatsappOptionClickListener(activity, other, own, popup)
