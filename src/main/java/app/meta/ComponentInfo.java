/*
 * Interface describing a component by its child nodes, its runtime class and its parent's info.
 */
package app.meta;

import nodes.Node;

public interface ComponentInfo {
	Node[] getChildren();

	Class<?> getRuntimeClass();

	ComponentInfo getParent();
}
