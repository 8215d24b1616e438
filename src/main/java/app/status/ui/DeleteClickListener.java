/*
 * Handles the done button of a single-item delete dialog in the list view. A click logs an
 * analytics event and deletes the item found at the holder's current adapter position in
 * deletedList. It then refreshes the whole adapter, reports the deletion to the adapter's listener
 * with a neighbouring index, and dismisses the dialog. On API 30 and later the file is deleted
 * right here through the holder's deleteForAndroid11; below that the delete runs in
 * DeleteStatusCoroutine on the immediate main dispatcher.
 */
package app.status.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import model.status.StatusData;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteClickListener implements View.OnClickListener {
    public final StatusListAdapter adapter;
    public final StatusListAdapter.ViewHolder viewHolder;
    public final ArrayList deletedList;
    public final Context context;
    /**
     * Position of the item when the dialog was set up; it is used only to derive the index passed
     * to onStatusDeleted.
     */
    public final int position;
    public final StatusData statusItem;
    public final Dialog alertDialog;

    public DeleteClickListener(StatusListAdapter adapter, StatusListAdapter.ViewHolder viewHolder, ArrayList deletedList, Context context, int position, StatusData statusItem, Dialog alertDialog) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.deletedList = deletedList;
        this.context = context;
        this.position = position;
        this.statusItem = statusItem;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        StatusListAdapter statusListAdapter = this.adapter;
        StatusListAdapter.ViewHolder viewHolder = this.viewHolder;
        ArrayList arrayList = this.deletedList;
        Context context = this.context;
        int position = this.position;
        StatusData statusData = this.statusItem;
        Dialog dialog = this.alertDialog;

        Intrinsics.checkNotNullParameter(statusListAdapter, "this$0");

        Intrinsics.checkNotNullParameter(viewHolder, "this$1");

        Intrinsics.checkNotNullParameter(arrayList, "$deletedList");

        Intrinsics.checkNotNullParameter(context, "$context");

        Intrinsics.checkNotNullParameter(statusData, "$statusItem");

        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");

        statusListAdapter.firebaseAnalytics.logEvent("IMAGE_VIEW_DELETE_DONE_BUTTON", null);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            ArrayList toDelete = new ArrayList();
            // The item removed comes from the holder's position now, not from statusItem. If the
            // holder has no position (-1) or the index is past the list end, toDelete stays empty
            // and nothing is deleted, yet the refresh and callback below still run.
            int adapterPosition = viewHolder.getAdapterPosition();
            if (adapterPosition >= 0 && adapterPosition < arrayList.size()) {
                toDelete.add(arrayList.get(adapterPosition));
            }
            Iterator it = toDelete.iterator();
            while (it.hasNext()) {
                StatusData item = (StatusData) it.next();
                Intrinsics.checkNotNullExpressionValue(item, "statusItem");
                // The item leaves imageList only if its file at path is gone after the delete
                // attempt.
                viewHolder.deleteForAndroid11(context, item);
            }
            statusListAdapter.notifyDataSetChanged();
            // The listener gets the index before the deleted one, floored at 0: position 3 reports
            // 2, while positions 0 and 1 both report 0.
            if (position != 0) {
                statusListAdapter.listener.onStatusDeleted(position - 1, statusData);
            } else {
                statusListAdapter.listener.onStatusDeleted(0, statusData);
            }
        } else {
            // The immediate main dispatcher runs the delete in place on the UI thread, so the item
            // has left imageList before the refresh and callback below.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteStatusCoroutine(viewHolder, arrayList, null));
            statusListAdapter.notifyDataSetChanged();
            if (position != 0) {
                statusListAdapter.listener.onStatusDeleted(position - 1, statusData);
            } else {
                statusListAdapter.listener.onStatusDeleted(0, statusData);
            }
        }
        dialog.dismiss();
    }
}
