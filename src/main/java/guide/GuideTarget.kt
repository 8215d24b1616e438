package guide

import android.view.View
import overlay.ViewOverlayTarget
import kotlin.math.hypot

/**
 * A guide around a whole view, e.g. a toolbar title with its arrow: the target circle covers the
 * view's rectangle plus the shape's padding, as TapTargetView draws circles only.
 */
class GuideTarget(view: View, title: CharSequence, description: CharSequence?) : ViewOverlayTarget(view, title, description) {
    var overlayColorRes: Int
        get() = outerCircleColorRes
        set(value) { outerCircleColorRes = value }
    var overlayAlpha: Float
        get() = outerCircleAlpha
        set(value) { outerCircleAlpha = value }
    var shape = TargetShape()
        set(value) {
            field = value
            val density = view.resources.displayMetrics.density
            targetRadius = (hypot(view.width.toDouble(), view.height.toDouble()) / 2 / density).toInt() + value.padding
        }
}
