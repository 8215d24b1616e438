// Stand-in for a Material helper that the app/ui/radio/MaterialRadioButton fragment calls; hands on to Material's MaterialThemeOverlay.
package overlay;

import android.content.Context;
import android.util.AttributeSet;

public final class ThemeOverlayWrapper {
    /** The context with the view's Material theme overlay applied. */
    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        return com.google.android.material.theme.overlay.MaterialThemeOverlay.wrap(context, set, defStyleAttr, defStyleRes);
    }
}
