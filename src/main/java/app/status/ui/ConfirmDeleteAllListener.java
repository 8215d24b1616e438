/*
 * Confirms a bulk delete from the grid's dialog. A click shows the holder's progress dialog,
 * launches the delete as a coroutine on the IO dispatcher in GlobalScope, and dismisses the dialog
 * right after the launch without waiting for the job. Which delete function runs depends only on
 * the platform level. The list, holder, context and adapter are handed to that function as
 * references, not copies.
 */
package app.status.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ConfirmDeleteAllListener implements View.OnClickListener {
    public final StatusGridAdapter.StatusViewHolder viewHolder;
    public final Dialog alertDialog;
    public final ArrayList deletedList;
    public final Context context;
    public final StatusGridAdapter adapter;

    public ConfirmDeleteAllListener(StatusGridAdapter.StatusViewHolder viewHolder, Dialog alertDialog, ArrayList deletedList, Context context, StatusGridAdapter adapter) {
        this.viewHolder = viewHolder;
        this.alertDialog = alertDialog;
        this.deletedList = deletedList;
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        StatusGridAdapter.StatusViewHolder statusViewHolder = this.viewHolder;
        Dialog dialog = this.alertDialog;
        ArrayList arrayList = this.deletedList;
        Context context = this.context;
        StatusGridAdapter adapter = this.adapter;

        // Each captured value is checked first, so a null throws before the progress dialog or any
        // delete starts.
        Intrinsics.checkNotNullParameter(statusViewHolder, "this$0");

        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");

        Intrinsics.checkNotNullParameter(arrayList, "$deletedList");

        Intrinsics.checkNotNullParameter(context, "$context");

        Intrinsics.checkNotNullParameter(adapter, "this$1");

        statusViewHolder.showProgressDialog();
        // SDK_INT above Q means API 30 or later, which takes the first delete function; API 29 and
        // lower take the second.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> DeleteStatusesLoggedCoroutineKt.DeleteStatusesLoggedCoroutine(arrayList, statusViewHolder, context, adapter, cont));
        } else {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> DeleteStatusesPostCoroutineKt.DeleteStatusesPostCoroutine(arrayList, statusViewHolder, context, adapter, cont));
        }
        dialog.dismiss();
    }
}
