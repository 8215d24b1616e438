// Stand-in for an internal of Room that the app/room/support/DispatchRunnable fragment calls: live query data.
package app.room.support;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live query data: when the tables change, invalid is set and, while observers are active,
 * refreshRunnable is queued on the query executor.
 */
public abstract class SlotTable {
    public static int initMarker;
    public final AtomicBoolean invalid = new AtomicBoolean(false);
    public final Runnable refreshRunnable;

    public SlotTable(Runnable refreshRunnable) {
        this.refreshRunnable = refreshRunnable;
    }

    public abstract boolean hasActiveObservers();

    public abstract Executor getQueryExecutor();
}
