package app.functional;

import kotlin.reflect.KProperty;

/**
 * Joins Property1's one-argument function with the raw KProperty type.
 */
public interface KeyedFunction<T, V> extends Property1<T, V>, KProperty<V> {
}
