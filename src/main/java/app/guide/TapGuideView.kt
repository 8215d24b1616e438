package app.guide

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import kotlin.math.hypot

/**
 * A first-run guide drawn around a target: it keeps where the target and its centre are and where
 * the last touch fell; StatusActionClickListener decides from these how a tap dismisses the guide.
 */
open class TapGuideView(context: Context) : View(context) {
    var listener: Any? = null
    var center: IntArray? = null
    var isActive = true
    var targetArea = Rect()
    var touchX = 0f
    var touchY = 0f
    var centerRadius = 0
    var dismissOnOutsideTouch = false

    /** How a touch is matched to the target: inside its rectangle. */
    fun interface TapType {
        fun isHit(area: Rect, x: Int, y: Int): Boolean
    }

    fun getTapType(): TapType = TapType { area, x, y -> area.contains(x, y) }

    fun distance(x1: Int, y1: Int, x2: Int, y2: Int): Double = hypot((x2 - x1).toDouble(), (y2 - y1).toDouble())

    /** Takes the guide off the screen; tappedTarget tells whether the target itself was hit. */
    open fun dismiss(tappedTarget: Boolean) {
        (parent as? ViewGroup)?.removeView(this)
    }
}
