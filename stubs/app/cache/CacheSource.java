// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di/StatusListProvider fragment calls: the clock.
package app.cache;

/**
 * A clock: the time, in milliseconds, that cached entries are stamped with.
 */
public interface CacheSource {
    long getTime();
}
