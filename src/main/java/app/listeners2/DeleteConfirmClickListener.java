package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.statussaver.Constants;
import app.statussaver.DeleteLessThan11Continuation;
import holder.DataHolder;
import model.status.StatusData;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.VideoViewActivity;

/**
 * Confirm button of the video delete dialog. How the deletion runs depends on the API level.
 */
public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public final Dialog deleteDialog;

    @Override
    public final void onClick(View view) {
        VideoViewActivity activity = this.activity;
        Dialog deleteDialog = this.deleteDialog;
        ce.h_2<Object>[] kPropertyArr = VideoViewActivity.delegates;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deleteDialog, "$deleteDialog");
        activity.getFirebaseAnalytics().a("VIDEO_VIEW_DELETE_DONE_BUTTON", null);
        // Up to Android 10 the deletion runs in the background and the updated list is returned right away
        if (Build.VERSION.SDK_INT <= 29) {
            Constants.Companion companion = Constants.Companion;
            StatusData statusData = activity.getStatusData();
            da.d0_2.k(fe.x0_2.t, fe.o0_2.c, 0, new DeleteLessThan11Continuation(statusData, activity, null), 2);
            // Scans from the end and removes only the last entry whose URI matches the current
            // status. An empty list skips the loop.
            int size = activity.savedList.size() - 1;
            if (size >= 0) {
                while (true) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((activity.savedList.get(size)).statusUri, activity.getStatusData().statusUri)) {
                        activity.savedList.remove(size);
                        break;
                    }
                    if (size == 0) {
                        break;
                    }
                    size--;
                }
            }
            // The trimmed list is handed back through the shared store, and the result is set to
            // RESULT_OK (-1) before the screen finishes.
            Intent intent = new Intent();
            DataHolder store = DataHolder.getInstance();
            store.savedData = activity.savedList;
            activity.setResult(-1, intent);
            activity.finish();
        } else {
            // From API 30 on, the delete job owns the outcome. This listener neither edits the
            // list nor finishes the activity.
            da.d0_2.k(fe.b0_2.a(fe.o0_2.c), null, 0, new VideoDeleteJob(activity, null), 3);
        }
        // The dialog is dismissed on both paths. On the older path this comes after finish().
        deleteDialog.dismiss();
    }

    public DeleteConfirmClickListener(VideoViewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.deleteDialog = dialog;
    }
}
