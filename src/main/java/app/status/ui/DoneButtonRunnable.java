/*
 * Wires the done button of the grid's delete-all dialog. Running it only attaches a
 * ConfirmDeleteAllListener built from the captured holder, dialog, list, context and adapter, so
 * nothing is deleted until that button is tapped.
 */
package app.status.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DoneButtonRunnable implements Runnable {
    public final TextView doneBtn;
    public final StatusGridAdapter.StatusViewHolder viewHolder;
    public final Dialog alertDialog;
    public final ArrayList deletedList;
    public final Context context;
    public final StatusGridAdapter adapter;

    public DoneButtonRunnable(TextView doneBtn, StatusGridAdapter.StatusViewHolder viewHolder, Dialog alertDialog, ArrayList deletedList, Context context, StatusGridAdapter adapter) {
        this.doneBtn = doneBtn;
        this.viewHolder = viewHolder;
        this.alertDialog = alertDialog;
        this.deletedList = deletedList;
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        TextView textView = this.doneBtn;
        StatusGridAdapter.StatusViewHolder statusViewHolder = this.viewHolder;
        Dialog dialog = this.alertDialog;
        ArrayList arrayList = this.deletedList;
        Context context = this.context;
        StatusGridAdapter adapter = this.adapter;

        // Every captured value is checked for null first, so a missing one throws before the
        // button is changed.
        Intrinsics.checkNotNullParameter(textView, "$doneBtn");

        Intrinsics.checkNotNullParameter(statusViewHolder, "this$0");

        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");

        Intrinsics.checkNotNullParameter(arrayList, "$deletedList");

        Intrinsics.checkNotNullParameter(context, "$context");

        Intrinsics.checkNotNullParameter(adapter, "this$1");

        // Replaces any click listener already on doneBtn; running this twice just sets an
        // equivalent new listener.
        textView.setOnClickListener(new ConfirmDeleteAllListener(statusViewHolder, dialog, arrayList, context, adapter));
    }
}
