package app.functional;

/**
 * Joins Builder's one-argument function with the raw KProperty type.
 */
public interface KeyedFunction<T, V> extends Builder<T, V>, KProperty {
}
