// Stand-in for the injection Provider that the app/di/StatusListProvider fragment and the transport runtime's graph implement.
package app.inject;

/**
 * Hands out an instance of one dependency each time it is asked.
 */
public interface ValueProvider {
    Object get();
}
