package collections;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    /** The size of a collection, or 10 for any other iterable. */
    public static int sizeOf(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
