package statussaver.saveit.videodownloader.downloadwhatsappstatus.Utils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager that catches IndexOutOfBoundsException from layout instead of letting it crash
 * the RecyclerView.
 */
public class WrapGridLayoutManager extends GridLayoutManager {
    public WrapGridLayoutManager(Context context) {
        super(context, 3);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // RecyclerView can throw when the adapter data changes during layout; log it instead of crashing
        try {
            super.onLayoutChildren(recycler, state);

        } catch (IndexOutOfBoundsException e) {
            // The exception itself is discarded, so only this fixed message shows up in the log.
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
