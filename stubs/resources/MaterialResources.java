// Stand-in for a Material helper that the app/ui/radio/MaterialRadioButton fragment calls; hands on to Material's MaterialResources.
package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class MaterialResources {
    /** The color state list at index, whether given as a color or a list. */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return com.google.android.material.resources.MaterialResources.getColorStateList(context, attributes, index);
    }
}
