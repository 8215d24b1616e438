// Stand-in for an internal of the Google transport runtime's dependency graph that the app/di/StatusListProvider fragment is built from.
package app.graph;

import app.inject.ValueProvider;

/**
 * The dependency graph that StatusListProvider is built from: the sources its nodes draw on. It
 * gives itself as the context.
 */
public class AppGraph implements ValueProvider {
    public Object repositorySource;
    public Object cacheSource;
    public Object thumbnailSource;
    public Object thumbnailInstance;
    public Object rootNode;
    public Object configSource;
    public Object configExtraSource;

    @Override
    public Object get() {
        return this;
    }
}
