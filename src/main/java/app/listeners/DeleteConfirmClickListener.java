/*
 * Confirms deletion of the status shown in the video viewer. On Android 10 and lower it deletes
 * the file, drops the matching entry from the activity's saved list, passes that list to the
 * shared DataHolder and closes the viewer with a success result. On newer versions it starts a
 * background job instead. The confirmation dialog is closed in both cases.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.statussaver.Constants;
import app.statussaver.DeleteLessThan11Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import holder.DataHolder;
import model.status.StatusData;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.VideoViewActivity;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public final Dialog deleteDialog;

    @Override
    public final void onClick(View view) {
        VideoViewActivity activity = this.activity;
        Dialog deleteDialog = this.deleteDialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deleteDialog, "$deleteDialog");
        activity.getMFirebaseAnalytics().logEvent("VIDEO_VIEW_DELETE_DONE_BUTTON", null);
        // Up to Android 10 the deletion runs in the background and the updated list is returned right away
        if (Build.VERSION.SDK_INT <= 29) {
            Constants.Companion companion = Constants.Companion;
            StatusData statusData = activity.getStatusData();
            companion.deleteFileLessThan11(activity, statusData);
            // Scans from the last index down, removes only the first match found, then stops. An
            // empty list gives -1 and skips the loop. For three entries with the match at index 1,
            // indexes 2 and 1 are checked and index 1 is removed.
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
            Intent intent = new Intent();
            DataHolder store = DataHolder.getInstance();
            store.savedData = activity.savedList;
            // Result code -1 equals Activity.RESULT_OK. The intent carries no extras, so the
            // updated list reaches the caller only through DataHolder.
            activity.setResult(-1, intent);
            activity.finish();
        } else {
            // The job runs on the IO dispatcher in its own scope, so onClick returns at once and
            // the dialog below is dismissed before the deletion completes.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new VideoDeleteJob(activity).invokeSuspend(cont));
        }
        deleteDialog.dismiss();
    }

    public DeleteConfirmClickListener(VideoViewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.deleteDialog = dialog;
    }
}
