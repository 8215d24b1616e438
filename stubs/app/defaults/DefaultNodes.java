// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di/StatusListProvider fragment calls: its fixed-value nodes.
package app.defaults;

import app.graph.InstanceNode;
import app.graph.Node;

/**
 * Nodes with fixed values: THUMBNAIL is the name of the thumbnail cache.
 */
public final class DefaultNodes {
    public static final Node THUMBNAIL = InstanceNode.of("thumbnail");

    private DefaultNodes() {
    }
}
