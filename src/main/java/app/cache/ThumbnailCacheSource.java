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
