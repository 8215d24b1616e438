package overlay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View

/**
 * An overlay target on a laid-out view: its bounds are the view's place on screen, and without an
 * icon of its own the target shows a picture of the view.
 */
open class ViewOverlayTarget(val view: View, title: CharSequence, description: CharSequence?) :
    OverlayTarget(title, description) {

    override fun onReady(runnable: Runnable) {
        if (icon == null && view.width > 0 && view.height > 0) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            icon = BitmapDrawable(view.resources, bitmap).apply { setBounds(0, 0, view.width, view.height) }
        }
        runnable.run()
    }

    override fun bounds(): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }
}
