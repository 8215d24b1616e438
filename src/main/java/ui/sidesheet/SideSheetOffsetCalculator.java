/*
 * Computes a side sheet's expanded offset as the parent width minus the child width, with both
 * widths read from the SideSheetBehavior it was built with.
 */
package ui.sidesheet;

import android.view.View;

public final class SideSheetOffsetCalculator extends SheetDelegate {
    public final SideSheetBehavior<? extends View> sideSheet;

    public SideSheetOffsetCalculator(SideSheetBehavior<? extends View> sideSheet) {
        this.sideSheet = sideSheet;
    }

    /**
     * Clamped at zero. For example, parentWidth = 300 and childWidth = 420 gives 0 rather than -120.
     */
    public final int getExpandedOffset() {
        SideSheetBehavior<? extends View> sideSheet = this.sideSheet;
        return Math.max(0, sideSheet.parentWidth - sideSheet.childWidth);
    }
}
