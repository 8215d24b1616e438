// Stand-in for a Material helper that the app/ui/radio/MaterialRadioButton fragment calls; hands on to Material's ThemeEnforcement.
package themes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ThemeEnforcement {
    /** The styled attributes, after checking that the context has a Material theme. */
    public static TypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return com.google.android.material.internal.ThemeEnforcement.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes);
    }
}
