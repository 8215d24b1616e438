/*
 * Handles the end of the consent form flow by logging the error code and message as a warning
 * under "welcome-screen". It then checks the activity's consentInformation and calls
 * fetchRemoteConfigAndAds() and startCountdown() only when canRequestAds() is true.
 * consentInformation must already be set when the form is dismissed, or this throws.
 */
package app.listeners;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.Arrays;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.WelcomeScreenActivity;

/**
 * Runs when the consent form flow finishes. formError may be null.
 */
public final class WelcomeConsentListener implements ConsentForm.OnConsentFormDismissedListener {
    public final WelcomeScreenActivity activity;

    public WelcomeConsentListener(WelcomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        WelcomeScreenActivity activity = this.activity;
        int i = WelcomeScreenActivity.defaultInt;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null error still produces a log line, "null: null".
        String format = String.format("%s: %s", Arrays.copyOf(new Object[]{formError != null ? Integer.valueOf(formError.getErrorCode()) : null, formError != null ? formError.getMessage() : null}, 2));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        Log.w("welcome-screen", format);
        // The warning is logged before this check, so it is written even when the missing field
        // then throws.
        ConsentInformation consentInformation = activity.consentInformation;
        if (consentInformation == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        } else if (consentInformation.canRequestAds()) {
            System.out.println("ajk: load ad function called");
            // Remote config and ads are fetched before the countdown starts.
            activity.fetchRemoteConfigAndAds();
            // When ads cannot be requested, this listener does not start the countdown or fetch
            // anything.
            activity.startCountdown();
        }
    }
}
