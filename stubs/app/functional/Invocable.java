// Stand-in for the Kotlin reflection type that the app/functional Property1 and Property2 fragments name.
package app.functional;

/**
 * Marks the getter that Property1 and Property2 hand out: a callable accessor of their value.
 */
public interface Invocable {
}
