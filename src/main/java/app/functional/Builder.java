package app.functional;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * A one-argument function that also supplies a BuilderStep through toBuilder.
 */
public interface Builder<T, V> extends KProperty<V>, Function1<T, V> {
	interface BuilderStep<T, V> extends Invocable, Function1<T, V> {
	}

	BuilderStep<T, V> toBuilder();
}
