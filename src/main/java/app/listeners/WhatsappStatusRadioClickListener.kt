package app.listeners

import android.view.View
import android.widget.PopupWindow
import android.widget.RadioButton
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

/** The WhatsApp radio of the source popup: the same as a tap on its row. */
class WhatsappStatusRadioClickListener(activity: MainActivity, other: RadioButton, own: RadioButton, popup: PopupWindow) :
    View.OnClickListener by WhatsappStatusOptionClickListener(activity, other, own, popup)
