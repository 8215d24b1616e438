package app.graph;

import app.inject.ValueProvider;

/**
 * One dependency of the graph: a provider that other nodes can be built on.
 */
public interface Node extends ValueProvider {
}
