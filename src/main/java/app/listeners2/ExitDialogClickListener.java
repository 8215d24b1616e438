package app.listeners2;

import android.view.View;

import androidx.appcompat.app.b_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.statussaver.Constants;

import h.q;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;

/**
 * Exit button of the exit dialog. It logs the event, closes the dialog, then finishes
 * MainActivity.
 */
public final class ExitDialogClickListener implements View.OnClickListener {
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
        analytics.a("EXIT_BUTTON_CLICKED_IN_EXIT_DIALOG", null);
        // Dismissing before finish() keeps the dialog from outliving the activity window it is
        // attached to.
        alertDialogBase.dismiss();
        activity.finish();
    }

    public ExitDialogClickListener(MainActivity activity, b_2 alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }
}
