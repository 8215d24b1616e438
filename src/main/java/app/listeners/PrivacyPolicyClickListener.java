/*
 * Opens the privacy policy screen from the settings fragment and logs an analytics event first.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.status.SettingFragment;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.PrivacyPolicy;

/**
 * The settings row that opens the privacy policy screen.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PrivacyPolicyClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The cast is unchecked, so a target that is not a SettingFragment throws
        // ClassCastException.
        SettingFragment settingFragment = (SettingFragment) target;
        settingFragment.getAnalytics().logEvent("SETTINGS_PRIVACY_POLICY_CLICKED", null);
        // requireContext throws if the fragment is no longer attached when the tap arrives.
        settingFragment.startActivity(new Intent(settingFragment.requireContext(), PrivacyPolicy.class));
    }
}
