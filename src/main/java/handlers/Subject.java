package handlers;

/**
 * What a Handler handles.
 */
public interface Subject {
}
