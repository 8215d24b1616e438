// Stand-in for an internal of the Google transport runtime's dependency graph that the app/di/StatusListProvider fragment calls: a node of one instance.
package app.graph;

/**
 * A node that always gives the one instance it was made with.
 */
public final class InstanceNode implements Node {
    private final Object instance;

    private InstanceNode(Object instance) {
        this.instance = instance;
    }

    public static Node of(Object instance) {
        return new InstanceNode(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}
