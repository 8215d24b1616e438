/*
 * Two Robolectric checks on view helpers. The radio button gets a button tint only while theme
 * colors are switched on, and that tint follows the theme's activated control color. The side
 * sheet's offset calculator and settle task read the sheet's widths and weak view reference as
 * plain fields, so the test sets those fields directly instead of laying out views. startSettling
 * is overridden to record states, which shows how many settle runs actually reach it.
 */
package app.ui.radio;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.core.widget.CompoundButtonCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.sidesheet.SideSheetBehavior;
import ui.sidesheet.SideSheetOffsetCalculator;
import ui.sidesheet.SideSheetSettleTask;

@RunWith(RobolectricTestRunner.class)
public class WidgetFragmentsTest {
    @Test
    public void radioButtonTakesItsTintFromTheTheme() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light);
        MaterialRadioButton button = new MaterialRadioButton(context, null);
        // Before theme colors are switched on, no tint list is set.
        assertNull(CompoundButtonCompat.getButtonTintList(button));
        button.setUseMaterialThemeColors(true);
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(button);
        int activated = com.google.android.material.color.MaterialColors.getColor(button, androidx.appcompat.R.attr.colorControlActivated);
        // Only the enabled and checked state is checked; the fallback 0 would surface only if the
        // list had no entry for it.
        assertEquals(activated, tint.getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        // Switching theme colors off removes the tint again, back to null.
        button.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(button));
    }

    @Test
    public void sideSheetOffsetAndSettle() {
        List<Object> settled = new ArrayList<>();
        // The override replaces a real settle with recording the requested state, so the list
        // counts the calls that get through.
        SideSheetBehavior<View> sheet = new SideSheetBehavior<View>() {
            @Override public void startSettling(View child, int state, boolean isSettling) { settled.add(state); }
        };
        sheet.parentWidth = 300;
        sheet.childWidth = 420;
        // A 420-wide child in a 300-wide parent gives an offset of 0, not 300 - 420 = -120.
        assertEquals(0, new SideSheetOffsetCalculator(sheet).getExpandedOffset());
        sheet.parentWidth = 500;
        // 500 - 420 = 80.
        assertEquals(80, new SideSheetOffsetCalculator(sheet).getExpandedOffset());
        // With the reference cleared, the task runs but nothing is recorded.
        sheet.viewRef = new WeakReference<>(null);
        new SideSheetSettleTask(sheet, 3).run();
        sheet.viewRef = new WeakReference<>(new View(RuntimeEnvironment.getApplication()));
        new SideSheetSettleTask(sheet, 3).run();
        // Only the second run, with a live View, reaches startSettling, and it passes state 3.
        assertEquals(List.of(3), settled);
    }
}
