/*
 * Runs one of two tap actions, chosen by the clickType fixed at construction. For a MainActivity
 * it marks the status tab as active by showing the indicator dot, disabling the status container,
 * logging an event and switching the toolbar from subtitle to title. For a TransparentActivity it
 * only closes the screen.
 */
package app.listeners;

import android.view.View;

import app.binding.ActivityMainBinding;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.TransparentActivity;

/**
 * clickType 0 expects a MainActivity. Any other value expects a TransparentActivity, which is
 * simply finished.
 */
public final class MainClickListener implements View.OnClickListener {

    /**
     * onClick casts target according to clickType, so a mismatched pair throws ClassCastException
     * on the first tap, not at construction.
     */
    public final androidx.appcompat.app.AppCompatActivity target;
    public final int clickType;

    public MainClickListener(androidx.appcompat.app.AppCompatActivity target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0: {
                MainActivity mainActivity = (MainActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Taps are ignored until isReady is set by OverlayDismissListener.
                if (mainActivity.isReady) {
                    ((ActivityMainBinding) mainActivity.getBinding()).indicatorDot.setVisibility(View.VISIBLE);
                    ((ActivityMainBinding) mainActivity.getBinding()).statusContainer.setEnabled(false);

                    mainActivity.getAnalytics().logEvent("STATUS_ACTIVITY",null);

                    // The current toolbar text is copied into the activity before the title
                    // container is shown.
                    mainActivity.setToolbarTitle(((ActivityMainBinding) mainActivity.getBinding()).toolbarTitle.getText().toString());
                    ((ActivityMainBinding) mainActivity.getBinding()).toolbarTitleContainer.setVisibility(View.VISIBLE);
                    ((ActivityMainBinding) mainActivity.getBinding()).toolbarSubtitleContainer.setVisibility(View.GONE);
                }
                // This returns without falling into default even when isReady is false, so a
                // MainActivity is never cast to TransparentActivity.
                return;
            }
            default: {
                // Any clickType other than 0, such as 1 or -1, ends here.
                TransparentActivity transparentActivity = (TransparentActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transparentActivity, "this$0");
                transparentActivity.finish();
            }
        }
    }
}
