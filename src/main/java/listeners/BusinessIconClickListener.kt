package listeners

import android.view.View
import app.listeners.SelectionClickListener

/**
 * The WhatsApp Business icon beside its row on the direct chat screen: it chooses that app, as a tap on the
 * row's label does.
 */
class BusinessIconClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) = SelectionClickListener(target, 0).onClick(v)
}
