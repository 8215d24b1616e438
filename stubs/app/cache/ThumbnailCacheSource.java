// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di/StatusListProvider fragment calls: the uptime clock's provider.
package app.cache;

import android.os.SystemClock;

import app.inject.ValueProvider;

/**
 * Gives the clock of time since boot.
 */
public final class ThumbnailCacheSource implements ValueProvider {
    @Override
    public Object get() {
        return (CacheSource) SystemClock::elapsedRealtime;
    }

    public static final class Holder {
        public static final ThumbnailCacheSource INSTANCE = new ThumbnailCacheSource();
    }
}
