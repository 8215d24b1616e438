/*
 * Sets dialogDismissed to true on the main activity when a dialog closes. The WhatsApp status
 * option handler ignores clicks until this flag is set, and nothing here clears it again.
 */
package app.listeners;

import android.content.DialogInterface;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainActivity activity = this.activity;
        MainActivity.Companion companion = MainActivity.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.dialogDismissed = true;
    }
}
