// Stand-in for an internal of Firebase components that the library/version fragment calls: the container interface.
package components;

/**
 * Own stand-in for a component container: what a factory may ask for.
 */
public interface ComponentContainer {
}
