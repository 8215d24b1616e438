// Stand-in for a library interface that the merged crypto/chacha20poly1305 key manager fragment implements: a visitor.
package core;

/**
 * Visits a target.
 */
public interface TargetVisitor {
    void visit(VisitTarget target);
}
