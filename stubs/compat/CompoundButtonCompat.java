// Stand-in for a compat helper that the app/ui/radio/MaterialRadioButton fragment calls; hands on to androidx's CompoundButtonCompat.
package compat;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class CompoundButtonCompat {
    /** The tint of a compound button's check mark. */
    public static final class Tint {
        public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
            androidx.core.widget.CompoundButtonCompat.setButtonTintList(button, tint);
        }

        public static ColorStateList getButtonTintList(CompoundButton button) {
            return androidx.core.widget.CompoundButtonCompat.getButtonTintList(button);
        }
    }
}
