// Stand-in for an internal of the Google transport runtime's dependency graph that the app/di/StatusListProvider fragment calls: a node made once.
package app.graph;

/**
 * A node that asks the wrapped node once and gives that same instance afterwards.
 */
public final class CachedNode implements Node {
    private final Node node;
    private Object instance;
    private boolean made;

    private CachedNode(Node node) {
        this.node = node;
    }

    public static Node wrap(Node node) {
        return new CachedNode(node);
    }

    @Override
    public synchronized Object get() {
        if (!made) {
            instance = node.get();
            made = true;
        }
        return instance;
    }
}
