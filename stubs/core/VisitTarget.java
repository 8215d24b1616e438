// Stand-in for a library interface that the merged crypto/chacha20poly1305 key manager fragment names: what a visitor visits.
package core;

/**
 * What a TargetVisitor visits.
 */
public interface VisitTarget {
}
