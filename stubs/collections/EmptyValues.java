// Stand-in for a Kotlin collections helper that the app/activityresult fragment calls: the empty map.
package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyValues {
    /** The shared empty map. */
    public static final Map<Object, Object> empty = MapsKt.emptyMap();
}
