package consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.listeners.WelcomeConsentListener;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.WelcomeScreenActivity;

/**
 * After the consent information is updated, shows the consent form if one is required; the splash
 * continues in WelcomeConsentListener once the form is dismissed or was not needed.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final WelcomeScreenActivity activity;

    public ConsentUpdateListener(WelcomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new WelcomeConsentListener(activity));
    }
}
