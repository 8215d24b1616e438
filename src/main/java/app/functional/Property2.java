package app.functional;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

/**
 * Two-receiver form of Property1, also supplying its Getter.
 */
public interface Property2<D, E, V> extends KProperty<V>, Function2<D, E, V> {
	interface Getter<D, E, V> extends Invocable, Function2<D, E, V> {
	}

	Getter<D, E, V> getter();
}
