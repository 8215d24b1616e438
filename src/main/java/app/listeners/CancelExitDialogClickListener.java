/*
 * Handles the cancel button of the main screen's exit dialog. It records an analytics event and
 * closes the dialog but leaves the activity running, whereas the exit button handler also finishes
 * the activity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.statussaver.Constants;


import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;

public final class CancelExitDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog alertDialog;


    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        AlertDialog alertDialogBase = this.alertDialog;
        MainActivity.Companion companion = MainActivity.companion;
        // Both captured references are checked first, so a null activity or dialog throws before
        // any event is logged or the dialog is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialogBase, "$alertDialog");
        FirebaseAnalytics analytics = activity.getFirebaseAnalytics();
        Constants.Companion companion2 = Constants.companion;
        Constants.Companion companion3 = Constants.companion;
        analytics.logEvent("CANCEL_BUTTON_CLICKED_IN_EXIT_DIALOG", null);
        alertDialogBase.dismiss();
    }

    public CancelExitDialogClickListener(MainActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }
}
