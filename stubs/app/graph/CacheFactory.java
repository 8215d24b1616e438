// Stand-in for an internal of the Google transport runtime's dependency graph that the app/di/StatusListProvider fragment calls: one factory node.
package app.graph;

/**
 * Node number id of the graph: the instance that source gives.
 */
public final class CacheFactory implements Node {
    public final Object source;
    public final int id;

    public CacheFactory(Object source, int id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public Object get() {
        return source instanceof Node ? ((Node) source).get() : source;
    }
}
