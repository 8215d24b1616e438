package ui.sidesheet;

import android.view.View;

/**
 * Deferred settle of the sheet to targetState, posted to run later.
 */
public final class SideSheetSettleTask implements Runnable {
    public final SideSheetBehavior sideSheet;
    public final int targetState;

    public SideSheetSettleTask(SideSheetBehavior sideSheet, int targetState) {
        this.sideSheet = sideSheet;
        this.targetState = targetState;
    }

    @Override
    public final void run() {
        SideSheetBehavior sideSheet = this.sideSheet;
        int targetState = this.targetState;
        View sheetView = (View) sideSheet.viewRef.get();
        // viewRef may no longer yield the view by the time this runs. The settle is then skipped
        // silently.
        if (sheetView != null) {
            sideSheet.startSettling(sheetView, targetState, false);
        }
    }
}
