package core;

/**
 * Visits a target.
 */
public interface TargetVisitor {
    void visit(VisitTarget target);
}
