/*
 * Calls the video viewer's hideSystemUi whenever a dialog this listener is attached to is
 * dismissed. A null activity fails the check before the call.
 */
package app.listeners;

import android.content.DialogInterface;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.VideoViewActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final VideoViewActivity activity;

    public DialogDismissListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        VideoViewActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.hideSystemUi();
    }
}
