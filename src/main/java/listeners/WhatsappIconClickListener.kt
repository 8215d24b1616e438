package listeners

import android.view.View
import app.listeners.StatusActionClickListener

/**
 * The WhatsApp icon beside its row on the direct chat screen: it chooses that app, as a tap on the
 * row's label does.
 */
class WhatsappIconClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) = StatusActionClickListener(target, 0).onClick(v)
}
