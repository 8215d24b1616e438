// Stand-in for an internal of the Google transport runtime's dependency graph that the app/di/StatusListProvider fragment calls: one node.
package app.graph;

import app.inject.ValueProvider;

/**
 * One dependency of the graph: a provider that other nodes can be built on.
 */
public interface Node extends ValueProvider {
}
