package app.functional;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * A one-argument property: a function of its receiver that also supplies its Getter.
 */
public interface Property1<T, V> extends KProperty<V>, Function1<T, V> {
	interface Getter<T, V> extends Invocable, Function1<T, V> {
	}

	Getter<T, V> getter();
}
