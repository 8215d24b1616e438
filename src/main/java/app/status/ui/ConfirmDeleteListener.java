/*
 * Handles the confirm tap by choosing one of two delete functions by platform level and running it
 * as a GlobalScope job. That job is not tied to any screen's lifecycle, so it keeps running after
 * the dialog is gone. The holder, context, adapter and list go to the chosen function by
 * reference, so it works on the same list object the caller passed in.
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

/**
 * Confirm handler for the StatusGridAdapter delete dialog. It shows progress, starts the delete
 * on IO, then closes the dialog without waiting.
 */
public final class ConfirmDeleteListener implements View.OnClickListener {
    public final StatusGridAdapter.StatusViewHolder viewHolder;
    public final Dialog alertDialog;
    public final ArrayList deletedList;
    public final Context context;
    public final StatusGridAdapter adapter;

    public ConfirmDeleteListener(StatusGridAdapter.StatusViewHolder viewHolder, Dialog alertDialog, ArrayList deletedList, Context context, StatusGridAdapter adapter) {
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

        // A null in any captured value throws here, before any progress is shown or any job is
        // started.
        Intrinsics.checkNotNullParameter(statusViewHolder, "this$0");

        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");

        Intrinsics.checkNotNullParameter(arrayList, "$deletedList");

        Intrinsics.checkNotNullParameter(context, "$context");

        Intrinsics.checkNotNullParameter(adapter, "this$1");

        statusViewHolder.showProgressDialog();
        // API 30 and later (SDK_INT above Q) use DeleteStatusFilesCoroutine, and API 29 and lower
        // use DeleteStatusItemsCoroutine; both get the same four arguments.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> DeleteStatusFilesCoroutineKt.DeleteStatusFilesCoroutine(arrayList, statusViewHolder, context, adapter, cont));
        } else {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> DeleteStatusItemsCoroutineKt.DeleteStatusItemsCoroutine(arrayList, statusViewHolder, context, adapter, cont));
        }
        // Runs as soon as launch returns, so the dialog closes while the delete may still be
        // running.
        dialog.dismiss();
    }
}
