/*
 * Receives the ads SDK's initialization-complete callback and takes no action on the reported
 * status. One shared instance is exposed, so every caller can pass the same object.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.WelcomeScreenActivity;

public final class NoOpAdCallback implements OnInitializationCompleteListener {
    public static final NoOpAdCallback instance = new NoOpAdCallback();

    // Intentionally does nothing with the reported status
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        int i = WelcomeScreenActivity.defaultInt;
    }
}
