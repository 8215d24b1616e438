// Stand-in for Material's styleable array that the app/ui/radio/MaterialRadioButton fragment reads.
package attrs;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

public final class AttrArrays {
    /** The attributes a MaterialRadioButton reads. */
    public static final int[] MATERIAL_RADIO_BUTTON = R.styleable.MaterialRadioButton;
}
