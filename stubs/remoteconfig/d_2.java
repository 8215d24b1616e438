// Stand-in for an internal of Firebase Remote Config that the app/ads/CallbackRouter fragment calls: the config object and its experiments parser.
package remoteconfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Own stand-in for the remote config: a hands the experiments on to A/B testing (null when there is
 * none), c is the cache of fetched configs, and d turns the experiments' JSON into one map each.
 */
public final class d_2 {
    public final AbTesting a;
    public final remoteconfig.e_2 c;

    public d_2(AbTesting abTesting, remoteconfig.e_2 fetchedConfigsCache) {
        this.a = abTesting;
        this.c = fetchedConfigsCache;
    }

    public static List<Map<String, String>> d(JSONArray experiments) throws JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }

    public interface AbTesting {
        void d(List<Map<String, String>> experiments) throws abtesting.a_2;
    }
}
