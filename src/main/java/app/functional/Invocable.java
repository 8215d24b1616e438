package app.functional;

/**
 * Marks the step that Builder and BiBuilder hand out: a callable accessor of their value.
 */
public interface Invocable {
}
