// Stand-in for an internal of the Google transport runtime's dependency graph that the app/di/StatusListProvider fragment calls: one factory node.
package app.graph;

/**
 * Node number id of the graph: the thumbnail cache, which thumbnailSource gives, or instance when
 * there is no source.
 */
public final class ThumbnailCacheFactory implements Node {
    public final Node context;
    public final Object thumbnailSource;
    public final Object instance;
    public final Node repository;
    public final Node cache;
    public final Node defaults;
    public final int id;

    public ThumbnailCacheFactory(Node context, Object thumbnailSource, Object instance, Node repository, Node cache, Node defaults, int id) {
        this.context = context;
        this.thumbnailSource = thumbnailSource;
        this.instance = instance;
        this.repository = repository;
        this.cache = cache;
        this.defaults = defaults;
        this.id = id;
    }

    @Override
    public Object get() {
        return thumbnailSource instanceof Node ? ((Node) thumbnailSource).get() : instance;
    }
}
