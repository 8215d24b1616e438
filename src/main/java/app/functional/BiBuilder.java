package app.functional;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

/**
 * Two-argument form of Builder, supplying a BiBuilderStep through toBiBuilder.
 */
public interface BiBuilder<D, E, V> extends KProperty<V>, Function2<D, E, V> {
	interface BiBuilderStep<D, E, V> extends Invocable, Function2<D, E, V> {
	}

	BiBuilderStep<D, E, V> toBiBuilder();
}
