/*
 * A radio button that can tint itself from theme colors. The constructor applies any buttonTint
 * attribute at once and records the useMaterialThemeColors flag. On attach, the flag turns on the
 * theme tint only when no tint is set yet. That tint list is built once from three theme colors
 * and cached in materialThemeColors, and setUseMaterialThemeColors switches between it and no
 * tint.
 */
package app.ui.radio;

import com.google.android.material.internal.ThemeEnforcement;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialResources;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

public final class MaterialRadioButton extends AppCompatRadioButton {
    public ColorStateList materialThemeColors;
    public boolean useMaterialThemeColors;

    /**
     * Four state sets, in the order enabled-checked, enabled-unchecked, disabled-checked,
     * disabled-unchecked; a negated attribute id means the state must be absent. Their order must
     * match the color array built in getMaterialThemeColorsTintList.
     */
    public static final int[][] CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // getContext then returns the wrapped context, so the attribute read below sees the
        // overlay theme.
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        // The button tint and the theme-colors flag are read. The array is
        // recycled once both are read.
        TypedArray obtainStyledAttributes = ThemeEnforcement.obtainStyledAttributes(getContext(), attributeSet, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (obtainStyledAttributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(getContext(), obtainStyledAttributes, R.styleable.MaterialRadioButton_buttonTint));
        }
        this.useMaterialThemeColors = obtainStyledAttributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit tint wins: a buttonTint from XML, or a tint set before attach, keeps the
        // theme tint off.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialThemeColors == null) {
            int[][] states = CHECKED_STATES;
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            // Each color is layered over colorSurface: colorControlActivated at full opacity for
            // enabled-checked, colorOnSurface at 0.54 for enabled-unchecked, and 0.38 for both
            // disabled states.
            this.materialThemeColors = new ColorStateList(states, new int[]{MaterialColors.layer(colorSurface, colorControlActivated, 1.0f), MaterialColors.layer(colorSurface, colorOnSurface, 0.54f), MaterialColors.layer(colorSurface, colorOnSurface, 0.38f), MaterialColors.layer(colorSurface, colorOnSurface, 0.38f)});
        }
        return this.materialThemeColors;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint to null, including a tint that came from buttonTint.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
