package ui.sidesheet;

import android.view.View;

public final class SideSheetOffsetCalculator extends ib.c_2 {
    public final SideSheetBehavior<? extends View> sideSheet;

    public SideSheetOffsetCalculator(SideSheetBehavior<? extends View> sideSheet) {
        this.sideSheet = sideSheet;
    }

    /**
     * Clamped at zero. For example, m = 300 and l = 420 gives 0 rather than -120.
     */
    public final int a() {
        SideSheetBehavior<? extends View> sideSheet = this.sideSheet;
        return Math.max(0, sideSheet.m - sideSheet.l);
    }
}
