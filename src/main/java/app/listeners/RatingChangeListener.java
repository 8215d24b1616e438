/*
 * Rewrites two text views held from construction each time the star rating changes: the button's
 * label and background tint, and the message text. The value tested is ratingBar.getRating(), not
 * the rating parameter, and whole values 1 to 4 take the feedback branch.
 */
package app.listeners;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.RatingBar;
import android.widget.TextView;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;

/**
 * Updates the rate dialog's button label, tint and message whenever the star rating changes.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    /**
     * setTint is called on this view's background, so it must have a non-null background drawable.
     */
    public final TextView rateButton;
    public final MainActivity activity;
        public final TextView messageText;



    /**
     * Argument order matters: the first TextView becomes the button and the last becomes the
     * message.
     */
    public RatingChangeListener(TextView textView, MainActivity activity, TextView textView3) {
        this.rateButton = textView;
        this.activity = activity;
        this.messageText = textView3;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean z) {
        // The null checks below throw before any view changes if a held reference is null.
        TextView textView = this.rateButton;
        MainActivity activity = this.activity;
        TextView textView2 = this.messageText;
        MainActivity.Companion companion = MainActivity.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$rateBtn");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView2, "$msgText");
        // One to four stars ask for feedback; otherwise ask for a store rating
        if (ratingBar.getRating() == 1.0f || ratingBar.getRating() == 2.0f || ratingBar.getRating() == 3.0f || ratingBar.getRating() == 4.0f) {
            textView.setText(activity.getString(R.string.feedback));
            Drawable background = textView.getBackground();
            Resources resources = activity.getResources();
            // Because the tint goes on the button background, a feedback rating gets the same
            // selected_color as exactly five stars.
            background.setTint(resources.getColor(R.color.selected_color));
            textView2.setText(activity.getString(R.string.could_u_give_feedback));
        } else {
            // Only exactly 5 gets selected_color. Any other rating reaching this branch, e.g. 0 or
            // 4.5, gets selected_color_rate.
            boolean isFiveStar = ratingBar.getRating() == 5.0f;
            // A rating of 0 also lands here, so the rate-us label and show_ur_love message appear
            // even before a star is picked.
            textView.setText(activity.getString(R.string.rateus));
            Drawable background2 = textView.getBackground();
            Resources resources2 = activity.getResources();
            background2.setTint(isFiveStar ? resources2.getColor(R.color.selected_color) : resources2.getColor(R.color.selected_color_rate));
            textView2.setText(activity.getString(R.string.show_ur_love));
        }
    }
}
