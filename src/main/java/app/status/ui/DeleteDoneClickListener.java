/*
 * Handles the done button of a single-item delete dialog in the list view, doing all of its work
 * synchronously on the calling thread. A click logs an analytics event and picks the item at the
 * holder's current adapter position from deletedList. It deletes that item with deleteForAndroid11
 * on API 30 and later, or with deleteStatusFile below that, then refreshes the adapter, tells the
 * listener and dismisses the dialog. Both branches share the same selection, refresh and callback
 * steps and differ only in the delete call and two log lines.
 */
package app.status.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import model.status.StatusData;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteDoneClickListener implements View.OnClickListener {
    public final StatusListAdapter adapter;
    public final StatusListAdapter.ViewHolder viewHolder;
    public final ArrayList deletedList;
    public final Context context;
    public final int position;
    public final StatusData statusItem;
    public final Dialog alertDialog;

    public DeleteDoneClickListener(StatusListAdapter adapter, StatusListAdapter.ViewHolder viewHolder, ArrayList deletedList, Context context, int position, StatusData statusItem, Dialog alertDialog) {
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
            // At most one item is picked. A holder with no position (-1) or an index past the list
            // end leaves toDelete empty, and the refresh and callback still run.
            int adapterPosition = viewHolder.getAdapterPosition();
            if (adapterPosition >= 0 && adapterPosition < arrayList.size()) {
                toDelete.add(arrayList.get(adapterPosition));
            }
            Iterator it = toDelete.iterator();
            while (it.hasNext()) {
                StatusData item = (StatusData) it.next();
                Intrinsics.checkNotNullExpressionValue(item, "statusItem");
                viewHolder.deleteForAndroid11(context, item);
            }
            statusListAdapter.notifyDataSetChanged();
            if (position != 0) {
                // Reports the index before the deleted one, floored at 0: position 5 gives 4, and
                // positions 0 and 1 give 0. statusItem is passed even when the item removed by
                // position is a different one.
                statusListAdapter.listener.onStatusDeleted(position - 1, statusData);
            } else {
                statusListAdapter.listener.onStatusDeleted(0, statusData);
            }
        } else {
            ArrayList toDelete = new ArrayList();
            int adapterPosition = viewHolder.getAdapterPosition();
            if (adapterPosition >= 0 && adapterPosition < arrayList.size()) {
                toDelete.add(arrayList.get(adapterPosition));
            }
            Iterator it = toDelete.iterator();
            while (it.hasNext()) {
                StatusData item = (StatusData) it.next();
                Intrinsics.checkNotNullExpressionValue(item, "statusItem");
                // deleteStatusFile removes the item from imageList only once the file at statusUri
                // no longer exists, after up to three delete attempts.
                viewHolder.deleteStatusFile(item);
            }
            // Logs imageList's size after the delete, so a drop by one shows the removal took
            // effect.
            Log.d("checkListSize", new StringBuilder("showDeleteDialog: ").append(statusListAdapter.imageList.size()).toString());
            Log.d("checkListSize", "position: " + position);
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
