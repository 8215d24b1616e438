// Stand-in for a Kotlin collections helper that the app/activityresult fragment calls; hands on to the Kotlin standard library.
package collections;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    /** The size of a collection, or 10 for any other iterable. */
    public static int sizeOf(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
