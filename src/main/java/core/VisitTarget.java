package core;

/**
 * What a TargetVisitor visits.
 */
public interface VisitTarget {
}
