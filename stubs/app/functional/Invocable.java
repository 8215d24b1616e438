// Stand-in for the Kotlin reflection type that the app/functional Builder and BiBuilder fragments name.
package app.functional;

/**
 * Marks the step that Builder and BiBuilder hand out: a callable accessor of their value.
 */
public interface Invocable {
}
