/*
 * Runs one action on target, picked by kind, and casts target to that branch's type. The actions
 * are: notifying a query callback, scheduling a refresh when a table is first marked invalid while
 * observed, reprocessing a DASH manifest, stopping time-bar scrubbing, or showing a
 * selection-prompt toast.
 */
package app.room.support;

import android.content.Context;
import android.widget.Toast;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import kotlin.jvm.internal.Intrinsics;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat;
import app.statussaver.Constants;

public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 through 4 have their own cases. Every other value treats target as a DirectChat.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            case 1:

                QueryLoggingDatabase database = (QueryLoggingDatabase) this.target;
                Intrinsics.checkNotNullParameter(database, "this$0");
                database.queryCallback.onQuery();
                return;
            case 2:

                SlotTable slotTable = (SlotTable) this.target;
                Intrinsics.checkNotNullParameter(slotTable, "this$0");
                // compareAndSet always runs, because it is evaluated before d. The first run to
                // see invalid false sets it true, and it queues refreshRunnable only if observers
                // were active. Later runs before a reset queue nothing. With no observers the flag
                // is still set but nothing is scheduled.
                boolean d = slotTable.hasActiveObservers();
                if (slotTable.invalid.compareAndSet(false, true) && d) {
                    slotTable.getQueryExecutor().execute(slotTable.refreshRunnable);
                    return;
                }
                return;
            case 3:

                DashMediaSource dashMediaSource = (DashMediaSource) this.target;
                dashMediaSource.processManifest(false);
                return;
            case 4:

                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.target;
                defaultTimeBar.stopScrubbing(false);
                return;
            default:

                context = (DirectChat) this.target;
                Constants.Companion companion = Constants.Companion;
                String string = context.getString(R.string.please_select_whatsapp);
                // Throws NullPointerException if getString returned null, before any toast is
                // made.
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.please_select_whatsapp)");
                Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
