// Stand-in for an internal of Firebase Remote Config that the app/ads/CallbackRouter fragment calls: one set of configs.
package remoteconfig;

import org.json.JSONArray;

/**
 * Own stand-in for one set of remote configs: d holds its A/B test experiments.
 */
public final class f_2 {
    public final JSONArray d;

    public f_2(JSONArray experiments) {
        this.d = experiments;
    }
}
