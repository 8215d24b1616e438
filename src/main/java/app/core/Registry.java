package app.core;

/**
 * Where the senders of stored items are looked up by name.
 */
public interface Registry {
}
