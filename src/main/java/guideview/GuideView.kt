package guideview

import android.content.Context
import android.view.ViewGroup
import guide.GuideTarget
import overlay.OverlayView

/** The overlay of a GuideTarget; listener hears once it is gone. */
class GuideView(context: Context, parent: ViewGroup, content: ViewGroup, target: GuideTarget, listener: Listener) :
    OverlayView(context, parent, content, target, listener) {

    interface Listener : OverlayView.Listener
}
