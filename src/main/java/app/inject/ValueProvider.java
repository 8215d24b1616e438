package app.inject;

/**
 * Hands out an instance of one dependency each time it is asked.
 */
public interface ValueProvider {
    Object get();
}
