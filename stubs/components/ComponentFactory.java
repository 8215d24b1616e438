// Stand-in for an internal of Firebase components that the library/version fragment calls: a component factory.
package components;


/**
 * Own stand-in for a component factory: b creates the component's instance from the container.
 */
public interface ComponentFactory {
    Object b(ComponentContainer container);
}
