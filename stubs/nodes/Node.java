// Stand-in for an unidentified library type that the app/meta/ComponentInfo fragment names.
package nodes;

/**
 * A child entry of a described component (see app.meta.ComponentInfo).
 */
public interface Node {
}
