// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di/StatusListProvider fragment builds: the uploader and what it is made with.
package app.di;

import android.content.Context;

import java.util.concurrent.Executor;

import app.cache.CacheSource;
import app.core.Registry;
import app.store.FileStore;
import app.store.StoreMonitor;
import app.sync.AccessGuard;

/**
 * Sends the items the store holds: everything it needs, as StatusListProvider.get() hands it in.
 */
public final class DownloadRunner {
    public final Context context;
    public final Registry registry;
    public final FileStore fileStore;
    public final ItemListener listener;
    public final Executor executor;
    public final AccessGuard guard;
    public final CacheSource clock;
    public final CacheSource uptimeClock;
    public final StoreMonitor storeMonitor;

    public DownloadRunner(Context context, Registry registry, FileStore fileStore, ItemListener listener, Executor executor, AccessGuard guard, CacheSource clock, CacheSource uptimeClock, StoreMonitor storeMonitor) {
        this.context = context;
        this.registry = registry;
        this.fileStore = fileStore;
        this.listener = listener;
        this.executor = executor;
        this.guard = guard;
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.storeMonitor = storeMonitor;
    }
}
