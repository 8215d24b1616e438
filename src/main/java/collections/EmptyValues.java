package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyValues {
    /** The shared empty map. */
    public static final Map<Object, Object> empty = MapsKt.emptyMap();
}
