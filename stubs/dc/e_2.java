// Stand-in for an internal of Firebase components that the library/version fragment calls: a component factory.
package dc;

/**
 * Own stand-in for a component factory: b creates the component's instance from the container.
 */
public interface e_2 {
    Object b(c_2 container);
}
