/*
 * On a tap, logs an analytics event, asks MainActivity to retry folder access and then closes the
 * given dialog. Both references are fixed at construction and used on every tap.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;

public final class WrongFolderRetryListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public WrongFolderRetryListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        Dialog alertDialog = this.dialog;
        // If either reference is null, the check throws before anything is logged or retried.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        // Logs first, then retries. The dialog stays open until retryFolderAccess returns.
        mainActivity.getAnalytics().logEvent("WRONG_FOL_DIALOG_TRY_AGAIN_BTN_TAP", (Bundle) null);
        mainActivity.retryFolderAccess();
        alertDialog.dismiss();
    }
}
