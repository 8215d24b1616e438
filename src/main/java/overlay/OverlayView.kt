package overlay

import android.content.Context
import android.view.ViewGroup
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView

/**
 * A first-run overlay drawn by TapTargetView over content; the caller adds it to the window's
 * decor view. listener hears once the overlay is gone, by a tap on the target or outside it.
 */
open class OverlayView(context: Context, parent: ViewGroup, content: ViewGroup, target: TapTarget, listener: Listener) :
    TapTargetView(context, parent, content, target, Finish(listener)) {

    interface Listener {
        fun onFinished()
    }

    private class Finish(private val listener: Listener) : TapTargetView.Listener() {
        override fun onTargetDismissed(view: TapTargetView, userInitiated: Boolean) {
            listener.onFinished()
        }
    }
}
