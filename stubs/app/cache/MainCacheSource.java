// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di/StatusListProvider fragment calls: the wall clock's provider.
package app.cache;

import app.inject.ValueProvider;

/**
 * Gives the wall clock.
 */
public final class MainCacheSource implements ValueProvider {
    @Override
    public Object get() {
        return (CacheSource) System::currentTimeMillis;
    }

    public static final class Holder {
        public static final MainCacheSource INSTANCE = new MainCacheSource();
    }
}
