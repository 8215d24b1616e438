/*
 * Each property's setter stores the value and forwards it to the same-named TapTarget call. Kotlin
 * initializers write the backing field directly without the setter, so until a property is
 * assigned its default is only what the getter returns, and TapTarget keeps its own value.
 */
package overlay

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.getkeepsafe.taptargetview.TapTarget

/**
 * A first-run overlay's target: a TapTarget whose look is set through properties (colours as
 * resource ids, text sizes in sp, the target radius in dp) instead of TapTarget's builder calls.
 */
open class OverlayTarget(title: CharSequence, description: CharSequence?) : TapTarget(title, description) {
    /**
     * The Res properties hold resource ids, passed to TapTarget's resource-id overloads; 0 is only
     * the getter's default until something is assigned.
     */
    var outerCircleColorRes = 0; set(value) { field = value; outerCircleColor(value) }
    var outerCircleAlpha = 0.96f; set(value) { field = value; outerCircleAlpha(value) }
    var targetCircleColorRes = 0; set(value) { field = value; targetCircleColor(value) }
    var dimColorRes = 0; set(value) { field = value; dimColor(value) }
    var titleTextSize = 20; set(value) { field = value; titleTextSize(value) }
    var titleTextColorRes = 0; set(value) { field = value; titleTextColor(value) }
    var titleTypeface: Typeface? = null; set(value) { field = value; titleTypeface(value) }
    var descriptionTextSize = 18; set(value) { field = value; descriptionTextSize(value) }
    var descriptionTextColorRes = 0; set(value) { field = value; descriptionTextColor(value) }
    var descriptionTypeface: Typeface? = null; set(value) { field = value; descriptionTypeface(value) }
    var descriptionTextAlpha = 0.54f; set(value) { field = value; descriptionTextAlpha(value) }
    var drawShadow = false; set(value) { field = value; drawShadow(value) }
    var cancelable = true; set(value) { field = value; cancelable(value) }
    var tintTarget = true; set(value) { field = value; tintTarget(value) }
    var transparentTarget = false; set(value) { field = value; transparentTarget(value) }
    /**
     * GuideTarget sets this from its view's diagonal: a 200×150 px view at density 2 with padding
     * 8 gives hypot 250, /2 = 125, /2 = 62.5, truncated to 62, plus 8, so 70 dp.
     */
    var targetRadius = 44; set(value) { field = value; targetRadius(value) }
    /**
     * ViewOverlayTarget assigns a snapshot of its view here in onReady while this is still null.
     */
    var icon: Drawable? = null; set(value) { field = value; icon(value) }
}
