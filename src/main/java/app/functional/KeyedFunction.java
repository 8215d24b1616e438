package app.functional;

import kotlin.reflect.KProperty;

/**
 * Joins Builder's one-argument function with the raw KProperty type.
 */
public interface KeyedFunction<T, V> extends Builder<T, V>, KProperty<V> {
}
