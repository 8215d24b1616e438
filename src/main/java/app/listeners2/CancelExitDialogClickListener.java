package app.listeners2;

import android.view.View;

import androidx.appcompat.app.b_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.statussaver.Constants;

import h.q;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;

/**
 * Cancel button of the exit dialog. It logs the event and closes the dialog, and MainActivity
 * keeps running.
 */
public final class CancelExitDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final b_2 alertDialog;


    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        q alertDialogBase = this.alertDialog;
        MainActivity.Companion companion = MainActivity.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialogBase, "$alertDialog");
        FirebaseAnalytics analytics = activity.getFirebaseAnalytics();
        Constants.Companion companion2 = Constants.Companion;
        Constants.Companion companion3 = Constants.Companion;
        analytics.a("CANCEL_BUTTON_CLICKED_IN_EXIT_DIALOG", null);
        // Unlike the exit button, this does not call finish(), so the user stays in the app.
        alertDialogBase.dismiss();
    }

    public CancelExitDialogClickListener(MainActivity activity, b_2 alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }
}
