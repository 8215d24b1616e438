/*
 * Runs when a main-screen dialog is dismissed. It marks the activity ready for tab clicks, then
 * shows the first hint not yet seen, in the order switch overlay, send overlay, how-to-use dialog.
 * Each flag is saved before its hint is shown, so one dismissal advances exactly one step and this
 * listener never repeats a hint.
 */
package app.listeners;

import android.content.DialogInterface;

import app.statussaver.AppPreferences;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;

public final class OverlayDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public OverlayDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Set on every dismissal, even after all hints have been shown.
        activity.isReady = true;

        if (!AppPreferences.Companion.getInstance(activity).prefs.getBoolean("switchButtonOverlayShown", false)) {
            AppPreferences.Companion.getInstance(activity).prefs.edit().putBoolean(
                    "switchButtonOverlayShown", true).apply();
            activity.showOverlay(false);
        } else if (!AppPreferences.Companion.getInstance(activity).prefs.getBoolean("sendButtonOverlayShown", false)) {
            AppPreferences.Companion.getInstance(activity).prefs.edit().putBoolean(
                    "sendButtonOverlayShown", true).apply();
            activity.showOverlay(true);
        } else if (!AppPreferences.Companion.getInstance(activity).isHowToUseDialogShown()) {
            AppPreferences.Companion.getInstance(activity).prefs.edit().putBoolean(
                    "ishowtousedialogshown", true).apply();
            activity.showHowToUseDialog();
        }
    }
}
