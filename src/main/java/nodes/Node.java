package nodes;

/**
 * A child entry of a described component (see app.meta.ComponentInfo).
 */
public interface Node {
}
