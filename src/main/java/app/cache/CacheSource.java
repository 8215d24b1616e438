package app.cache;

/**
 * A clock: the time, in milliseconds, that cached entries are stamped with.
 */
public interface CacheSource {
    long getTime();
}
