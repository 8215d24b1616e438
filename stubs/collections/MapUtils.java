// Stand-in for a Kotlin collections helper that the app/activityresult fragment calls: pairs to a map.
package collections;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import common.Pair;

public final class MapUtils {
    /** A map of each pair's first to its second, in list order; a later pair wins a repeated key. */
    public static Map<Object, Object> toMap(List<Pair> pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
