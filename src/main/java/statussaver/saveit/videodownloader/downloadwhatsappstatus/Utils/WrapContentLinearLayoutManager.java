/*
 * Lays out RecyclerView items in one horizontal, non-reversed row, and catches any
 * IndexOutOfBoundsException thrown by the standard layout pass, logging it under the tag TAG
 * instead of letting it propagate.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.Utils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // RecyclerView can throw when the adapter data changes during layout; log it instead of crashing
        try {
            super.onLayoutChildren(recycler, state);

        } catch (IndexOutOfBoundsException e) {
            // Only this exception type is caught; any other layout failure still propagates.
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
