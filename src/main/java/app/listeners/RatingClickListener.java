/*
 * Handles a rating dialog's button by routing on the star value. Five stars launches
 * RateUsDialogCoroutine on the IO dispatcher. A rating above 0 but below 5 logs feedback, marks
 * the user as having rated and opens a feedback email. A zero rating leaves the dialog open.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import app.statussaver.AppPreferences;
import app.statussaver.Constants;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;

public final class RatingClickListener implements View.OnClickListener {
    public final RatingBar ratingBar;
    public final MainActivity activity;
    public final  Dialog dialog;


    public RatingClickListener(RatingBar ratingBar,MainActivity activity,Dialog dialog) {
        this.ratingBar = ratingBar;
        this.activity = activity;
        this.dialog = dialog;


    }

    @Override
    public final void onClick(View view) {
        RatingBar ratingBar = this.ratingBar;
        MainActivity mainActivity = this.activity;
        Dialog alertDialog = this.dialog;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratingBar, "$ratingBar");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        // Only 5.0 or more counts here; for example, 4.5 stars falls to the feedback branch.
        if (ratingBar.getRating() >= 5.0f) {
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RateUsDialogCoroutine(mainActivity, null));
            mainActivity.getAnalytics().logEvent("home_screen_rateus_home_event", (Bundle) null);
        } else if (!(ratingBar.getRating() > 0.0f)) {
            return;
        } else {
            mainActivity.getAnalytics().logEvent("home_screen_feedback_home_event", (Bundle) null);
            // In this method the rated flag is written only on the feedback path.
            AppPreferences.Companion.getInstance(mainActivity).prefs.edit().putBoolean("GAVE_RATED_", true).apply();
            Constants.Companion.sendFeedbackEmail(mainActivity);
        }
        alertDialog.dismiss();

    }
}
