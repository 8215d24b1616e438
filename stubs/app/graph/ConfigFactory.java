// Stand-in for an internal of the Google transport runtime's dependency graph that the app/di/StatusListProvider fragment calls: the configuration node.
package app.graph;

/**
 * The configuration node of the graph: the configuration that configSource gives.
 */
public final class ConfigFactory implements Node {
    public final Node context;
    public final Node settings;
    public final Node cacheKey;
    public final Node thumbnailCache;
    public final Node repository;
    public final Node cache;
    public final Object root;
    public final Object configSource;
    public final Object configExtraSource;

    public ConfigFactory(Node context, Node settings, Node cacheKey, Node thumbnailCache, Node repository, Node cache, Object root, Object configSource, Object configExtraSource) {
        this.context = context;
        this.settings = settings;
        this.cacheKey = cacheKey;
        this.thumbnailCache = thumbnailCache;
        this.repository = repository;
        this.cache = cache;
        this.root = root;
        this.configSource = configSource;
        this.configExtraSource = configExtraSource;
    }

    @Override
    public Object get() {
        return configSource instanceof Node ? ((Node) configSource).get() : configSource;
    }
}
