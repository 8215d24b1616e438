/*
 * A contract that pairs a string key with a call producing an Object.
 */
package app.functional;

public interface Keyed<R> {
	public String getKey();

	public abstract Object call();
}
