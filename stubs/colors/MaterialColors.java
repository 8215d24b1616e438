// Stand-in for a Material helper that the app/ui/radio/MaterialRadioButton fragment calls; hands on to Material's MaterialColors.
package colors;

import android.view.View;

public final class MaterialColors {
    /** The color the view's theme gives the attribute. */
    public static int getColor(View view, int colorAttribute) {
        return com.google.android.material.color.MaterialColors.getColor(view, colorAttribute);
    }

    /** overlay at alpha drawn over background. */
    public static int compositeARGBWithAlpha(int background, int overlay, float alpha) {
        return com.google.android.material.color.MaterialColors.layer(background, overlay, alpha);
    }
}
